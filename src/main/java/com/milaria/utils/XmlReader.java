/*
 * Builds a list of MyPage entries from an XML file stored as an Android raw resource, by reading
 * each title element's name, subname and pagno attributes. Both methods load the whole resource
 * into memory and re-read it as UTF-8 before parsing with kXML. They then walk info elements and
 * the title elements inside them. readXml_1 keeps only the titles matching a search text. Both
 * methods append to one shared list field, and on any exception they return null and show a toast.
 */
package com.milaria.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

public class XmlReader {
	
	/**
	 * The reader, parser, current event and tag name are fields overwritten on every call, so one
	 * instance should not parse two resources at once.
	 */
	Reader reader;
	XmlParser parser;
	ParseEvent pe;
	String tagname;
	
	/**
	 * The list is created once per instance and never cleared, so a second call on the same
	 * instance appends to the first call's results.
	 */
	ArrayList<MyPage> myindex=new ArrayList<MyPage>(); 
	public ArrayList<MyPage> readXml(Context context,int id){
		
		try {
			InputStream xml=context.getResources().openRawResource(id);
			Log.v("1111111111111","1");
			StringBuffer sb=new StringBuffer();
			Log.v("122222222222","1");
				while (true) {
					int chI=xml.read();
					if(chI==-1){
						break;
					}
					// Each byte becomes one char on its own; ISO-8859-1 turns them back into the
					// same bytes, which are then read as UTF-8.
					sb.append((char)chI);
				}
				xml.close();
				byte xml1[] =sb.toString().getBytes("ISO-8859-1");
				ByteArrayInputStream bais = new ByteArrayInputStream(xml1);
				reader = new InputStreamReader(bais, "UTF-8");
			parser=new XmlParser(reader);
			parser.skip();
			pe=parser.read();
			tagname=pe.getName();
				// 16 is the parser's end-of-document event type
				while(tagname.equals("info") && pe.getType()!=16){
					Log.v(""+tagname,"11");
					parser.skip();
					pe=parser.read();
					tagname=pe.getName();
					// Each title event becomes one MyPage. The two skip-and-read pairs move past
					// it, so the loop ends at the first event whose name is not title.
					while(tagname.equals("title")){
						Log.v(""+tagname,""+tagname);
							System.out.println("name"+pe.getValue("name"));
						myindex.add(new MyPage(pe.getValue("name"),pe.getValue("subname"),pe.getValue("pagno")));
							parser.skip();
							pe=parser.read();
							tagname=pe.getName();
							parser.skip();
							pe=parser.read();
							tagname=pe.getName();
					}
				}
		} catch (Exception e) {
			Log.v("PROCESS", ""+e);
			Toast.makeText(context,""+e,Toast.LENGTH_LONG).show();
			return null;
		}
		return myindex;
	}

	
	/**
	 * Unlike readXml, matching entries get a leading space on their name.
	 */
	public ArrayList<MyPage> readXml_1(Context context,int id, String searchtext){
		
		try {
			InputStream xml=context.getResources().openRawResource(id);
			Log.v("1111111111111","1");
			StringBuffer sb=new StringBuffer();
			Log.v("122222222222","1");
				while (true) {
					int chI=xml.read();
					if(chI==-1){
						break;
					}
					sb.append((char)chI);
				}
				xml.close();
				byte xml1[] =sb.toString().getBytes("ISO-8859-1");
				ByteArrayInputStream bais = new ByteArrayInputStream(xml1);
				reader = new InputStreamReader(bais, "UTF-8");
			parser=new XmlParser(reader);
			parser.skip();
			pe=parser.read();
			tagname=pe.getName();
				// 16 is the parser's end-of-document event type
				while(tagname.equals("info") && pe.getType()!=16){
					Log.v(""+tagname,"11");
					parser.skip();
					pe=parser.read();
					tagname=pe.getName();
					while(tagname.equals("title")){
						Log.v(""+tagname,""+tagname);
							System.out.println("name"+pe.getValue("name"));
							// Apostrophes are stripped before a case-insensitive match, e.g. name
							// "Rock' Music" becomes "rockmusic", so the search "rockm" matches.
							if(pe.getValue("name").replaceAll("' ", "").toLowerCase().replaceAll("'", "").toLowerCase().contains(searchtext.toLowerCase()) || pe.getValue("subname").replaceAll("' ", "").toLowerCase().replaceAll("'", "").replaceAll("';", "").toLowerCase().contains(searchtext.toLowerCase())){
						myindex.add(new MyPage(" "+pe.getValue("name"),pe.getValue("subname"),pe.getValue("pagno")));
							}
							parser.skip();
							pe=parser.read();
							tagname=pe.getName();
							parser.skip();
							pe=parser.read();
							tagname=pe.getName();
					}
				}
		} catch (Exception e) {
			// A failure anywhere returns null rather than the partly filled list, though that list
			// stays in the field.
			Log.v("PROCESS", ""+e);
			Toast.makeText(context,""+e,Toast.LENGTH_LONG).show();
			return null;
		}
		return myindex;
	}

	
}
