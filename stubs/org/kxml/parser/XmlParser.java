/*
 * Stand-in for kXML 1's org.kxml.parser.XmlParser, which no registry serves: only the members
 * that com.milaria.utils.XmlReader calls, handing the parsing on to the XML pull parser that
 * Android ships. Written for this project; see README.md.
 */
package org.kxml.parser;

import android.util.Xml;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Reads a document as a stream of ParseEvents, one event ahead. */
public class XmlParser {
    private final XmlPullParser pull = Xml.newPullParser();
    private ParseEvent next;

    public XmlParser(Reader reader) throws IOException {
        try {
            pull.setInput(reader);
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    /** Returns the next event and moves past it. */
    public ParseEvent read() throws IOException {
        ParseEvent event = peek();
        next = null;
        return event;
    }

    /** Passes over white space between tags, leaving the next tag or text to be read. */
    public void skip() throws IOException {
        while (peek().isWhitespace()) {
            next = null;
        }
    }

    private ParseEvent peek() throws IOException {
        if (next == null) {
            try {
                int type = pull.next();
                Map<String, String> attributes = new HashMap<String, String>();
                for (int i = 0; type == XmlPullParser.START_TAG && i < pull.getAttributeCount(); i++) {
                    attributes.put(pull.getAttributeName(i), pull.getAttributeValue(i));
                }
                String name = pull.getName();
                next = new ParseEvent(type == XmlPullParser.END_DOCUMENT ? ParseEvent.END_DOCUMENT : type,
                        name == null ? "" : name, type == XmlPullParser.TEXT ? pull.getText() : null, attributes);
            } catch (XmlPullParserException e) {
                throw new IOException(e);
            }
        }
        return next;
    }
}
