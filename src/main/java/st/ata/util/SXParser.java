package st.ata.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Parses one s-expression a line and unparses it in canonical form. A list
 * is '(' items ')' separated by white space and parses to a List; an atom is
 * a run of chars other than white space, parentheses and '"'; a string is in
 * double quotes, where a backslash escapes '"' or '\'. Both parse to a String.
 */
public class SXParser
{
    /**
     * Position lives in fields, so one instance parses one line at a time.
     */
    private String line;
    private int pos;

    /**
     * The expression on line, or null where it holds none. Throws
     * IllegalArgumentException where the line is malformed.
     */
    public Object parse(String line)
    {
        this.line = line;
        pos = 0;
        skipSpace();
        // An empty or all-white-space line yields null.
        if (pos == line.length())
        {
            return null;
        }
        Object o = parseItem();
        skipSpace();
        if (pos < line.length())
        {
            // For example "(a) b".
            throw error("text after the expression");
        }
        return o;
    }

    /** One space between items, none inside the parentheses; a String quoted only where it must be. */
    public String unparse(Object o)
    {
        StringBuffer sb = new StringBuffer();
        unparse(o, sb);
        return sb.toString();
    }

    private Object parseItem()
    {
        // Callers call this only with pos < line.length().
        char c = line.charAt(pos);
        if (c == ')')
        {
            throw error("unbalanced )");
        }
        if (c == '(')
        {
            List list = new ArrayList();
            // Space is skipped after each item; running out of line before ')' means it is
            // missing.
            for (++pos, skipSpace(); pos < line.length(); skipSpace())
            {
                if (line.charAt(pos) == ')')
                {
                    ++pos;
                    return list;
                }
                list.add(parseItem());
            }
            throw error("missing )");
        }
        StringBuffer sb = new StringBuffer();
        if (c == '"')
        {
            for (++pos; pos < line.length(); ++pos)
            {
                c = line.charAt(pos);
                if (c == '"')
                {
                    ++pos;
                    return sb.toString();
                }
                // A backslash before any other char is kept as it is, so "a\b" parses to a\b.
                if (c == '\\' && pos + 1 < line.length()
                    && (line.charAt(pos + 1) == '"' || line.charAt(pos + 1) == '\\'))
                {
                    c = line.charAt(++pos);
                }
                sb.append(c);
            }
            throw error("unterminated string");
        }
        // Stops at the delimiter without consuming it. The atom is never empty, since c is not a
        // delimiter here.
        while (pos < line.length() && ! isDelimiter(line.charAt(pos)))
        {
            sb.append(line.charAt(pos++));
        }
        return sb.toString();
    }

    private void unparse(Object o, StringBuffer sb)
    {
        if (o instanceof List)
        {
            sb.append('(');
            for (Iterator i = ((List) o).iterator(); i.hasNext();)
            {
                unparse(i.next(), sb);
                if (i.hasNext())
                {
                    sb.append(' ');
                }
            }
            sb.append(')');
            return;
        }
        String s = (String) o;
        // An empty string must be quoted, or it would unparse to nothing.
        boolean quote = s.length() == 0;
        for (int i = 0; i < s.length(); ++i)
        {
            quote |= isDelimiter(s.charAt(i)) || s.charAt(i) == '\\';
        }
        if (! quote)
        {
            sb.append(s);
            return;
        }
        sb.append('"');
        for (int i = 0; i < s.length(); ++i)
        {
            char c = s.charAt(i);
            if (c == '"' || c == '\\')
            {
                // Escapes exactly what parseItem unescapes, so unparse then parse gives the same
                // String.
                sb.append('\\');
            }
            sb.append(c);
        }
        sb.append('"');
    }

    private static boolean isDelimiter(char c)
    {
        return Character.isWhitespace(c) || c == '(' || c == ')' || c == '"';
    }

    private void skipSpace()
    {
        while (pos < line.length() && Character.isWhitespace(line.charAt(pos)))
        {
            ++pos;
        }
    }

    private IllegalArgumentException error(String what)
    {
        // pos is the char index where the error was found; for a missing ')' it is the line
        // length.
        return new IllegalArgumentException(what + " at " + pos + " in: " + line);
    }
}
