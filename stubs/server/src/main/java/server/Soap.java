/*
 * Reads a SOAP request with DOCTYPE declarations refused. The first element in the Body gives the
 * operation and its namespace, and that element's children become parameters, with xsi:nil giving
 * null. Header grandchildren are stored as "header.Name". When the body names no operation, the
 * text after the last slash of SOAPAction is used, and if there is still none, parse throws.
 * response and fault wrap text in reply envelopes, escaping it through esc.
 */
package server;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;
import java.util.Map;
import java.util.TreeMap;

/** SOAP 1.1 envelopes: reading the operation and its parameters, writing the result or a fault. */
final class Soap {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    static final class Call {
        String op, ns = "";
        /** Parameters by element name, case-insensitive; SOAP header values are added as "header.Name". */
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    static Call parse(String xml, String soapAction) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document d = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        Call c = new Call();
        Element env = d.getDocumentElement();
        for (Node n = env.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            String name = local(n);
            if (name.equals("Header")) {
                for (Node h = n.getFirstChild(); h != null; h = h.getNextSibling())
                    if (h instanceof Element)
                        for (Node v = h.getFirstChild(); v != null; v = v.getNextSibling())
                            if (v instanceof Element) c.params.put("header." + local(v), v.getTextContent());
            } else if (name.equals("Body")) {
                for (Node m = n.getFirstChild(); m != null; m = m.getNextSibling()) {
                    if (!(m instanceof Element)) continue;
                    c.op = local(m);
                    c.ns = m.getNamespaceURI() == null ? "" : m.getNamespaceURI();
                    for (Node p = m.getFirstChild(); p != null; p = p.getNextSibling())
                        if (p instanceof Element) {
                            Element e = (Element) p;
                            String nil = e.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil");
                            c.params.put(local(p), "true".equals(nil) ? null : p.getTextContent());
                        }
                    break;
                }
            }
        }
        if (c.op == null && soapAction != null) {
            String a = soapAction.replace("\"", "");
            c.op = a.substring(a.lastIndexOf('/') + 1);
        }
        if (c.op == null) throw new IllegalArgumentException("no operation in SOAP body");
        return c;
    }

    static String local(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName().replaceFirst(".*:", "");
    }

    static String esc(String s) {
        StringBuilder b = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                case '\r': b.append("&#13;"); break;
                default: b.append(ch);
            }
        }
        return b.toString();
    }

    static String head() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV
                + "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>";
    }

    static String response(String op, String ns, String text) {
        return head() + "<" + op + "Response xmlns=\"" + esc(ns) + "\"><" + op + "Result>" + esc(text) + "</" + op
                + "Result></" + op + "Response></soap:Body></soap:Envelope>";
    }

    static String fault(String code, String message) {
        return head() + "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + esc(message)
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
    }

    private Soap() {
    }
}
