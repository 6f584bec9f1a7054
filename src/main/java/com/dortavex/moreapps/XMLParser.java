package com.dortavex.moreapps;

import com.sm.menu.ServiceHandler;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Fetches the XML offer wall and reads values out of it.
 */
public class XMLParser {

	/**
	 * Returns the body of a GET on url, or null when the request fails.
	 */
	public String getXmlFromUrl(String url) {
		return new ServiceHandler().makeServiceCall(url, 1);
	}

	/**
	 * Returns null when xml is null or not well formed.
	 */
	public Document getDomElement(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Text of the first element named tag under item, or "" when there is none.
	 */
	public String getValue(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		if (nodes.getLength() == 0) {
			return "";
		}
		Node node = nodes.item(0);
		String text = node.getTextContent();
		return text == null ? "" : text.trim();
	}
}
