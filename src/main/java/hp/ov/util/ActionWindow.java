package hp.ov.util;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A named browser window that shows the documents of actions.
 */
public class ActionWindow
{
	public ActionWindow(Applet applet, String name)
	{
		this.applet = applet;
		this.name = name;
	}

	/**
	 * Resolves url against the applet's document base; a bad url is only logged.
	 */
	public void start(String url)
	{
		try
		{
			applet.getAppletContext().showDocument(new URL(applet.getDocumentBase(), url), name);
		}
		catch (MalformedURLException e)
		{
			System.out.println("ActionWindow: bad url " + url);
		}
	}

	private Applet applet;
	private String name;
}
