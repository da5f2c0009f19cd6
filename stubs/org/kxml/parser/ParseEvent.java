/*
 * Stand-in for kXML 1's org.kxml.parser.ParseEvent, which no registry serves: only the members
 * that com.milaria.utils.XmlReader calls. Written for this project; see README.md.
 */
package org.kxml.parser;

import java.util.Map;

/** One event that XmlParser reads: a tag, some text, or the end of the document. */
public class ParseEvent {
    /** kXML 1's type of the end-of-document event, as XmlReader tests it. */
    static final int END_DOCUMENT = 16;

    private final int type;
    private final String name;
    private final String text;
    private final Map<String, String> attributes;

    ParseEvent(int type, String name, String text, Map<String, String> attributes) {
        this.type = type;
        this.name = name;
        this.text = text;
        this.attributes = attributes;
    }

    public int getType() {
        return type;
    }

    /** The tag's name as written, or "" for an event that has none. */
    public String getName() {
        return name;
    }

    /** The value of the named attribute of a start tag, or null where there is none. */
    public String getValue(String attribute) {
        return attributes.get(attribute);
    }

    /** Whether this is text made only of white space. */
    boolean isWhitespace() {
        return text != null && text.trim().isEmpty();
    }
}
