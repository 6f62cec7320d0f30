/*
 * Converts XML strings into objects through a GsonXml instance that is built lazily and held in
 * static fields, so every Xson object shares one converter. The converter gets a new XmlPullParser
 * from XmlPullParserFactory for each parse. Same-name lists are enabled, so repeated sibling
 * elements with the same name bind to a list field. Both fromXml overloads catch any exception,
 * print it and return null, so callers see a parse failure only as a null result.
 */
package go.tv.hadi.utility;

import com.google.gson.JsonSyntaxException;
import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class Xson {

    static private XmlParserCreator parserCreator;
    static private GsonXml gsonXml;

    private XmlParserCreator getParserCreator() {
        if (parserCreator == null) {
            parserCreator = new XmlParserCreator() {
                @Override
                public XmlPullParser createParser() {
                    try {
                        return XmlPullParserFactory.newInstance().newPullParser();
                    } catch (Exception e) {
                        // Wrapping the checked factory exception lets it leave the interface
                        // method. fromXml then catches it and returns null.
                        throw new RuntimeException(e);
                    }
                }
            };
        }
        return parserCreator;
    }

    private GsonXml getGsonXml() {
        if (gsonXml == null) {
            gsonXml = new GsonXmlBuilder().setXmlParserCreator(getParserCreator()).setSameNameLists(true).create();
        }
        return gsonXml;
    }

    public String toJson(Object object) {
        return null;
    }

    public <T> T fromXml(String xml, Class<T> clz) throws JsonSyntaxException {
        T object = null;
        try {
            object = getGsonXml().fromXml(xml, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public <T> T fromXml(String xml, Type typeOfT) throws JsonSyntaxException {
        T object = null;
        try {
            object = getGsonXml().fromXml(xml, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
