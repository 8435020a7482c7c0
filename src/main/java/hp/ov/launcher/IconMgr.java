/*
 * Caches applet images under the name the caller asked for, loading each one relative to the code
 * base from a locale-specific images folder first and a C folder second. get_icon_url probes a
 * candidate before it is used: an HTTP URL must answer 200, any other kind must open as a stream.
 * Found images go into the inherited Hashtable, so repeated requests for the same name skip the
 * network.
 */
package hp.ov.launcher;

import hp.ov.session.Session;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Image;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

class IconMgr extends Hashtable
{
	IconMgr(Applet applet, Session session)
	{
		super();
		this.applet = applet;
		this.session = session;
	}

	URL get_icon_url(String image)
	{
		URL icon_url = null;

		try
		{
			icon_url = new URL(applet.getCodeBase(), image);
			URLConnection conn = icon_url.openConnection();
			HttpURLConnection httpConn = null;
			try
			{
				// A connection that is not HTTP makes this cast throw, which switches to the
				// stream-open test below and returns from there.
				httpConn = (HttpURLConnection) conn;
			}
			catch (Exception e)
			{
				InputStream openSt = null;
				try
				{
					openSt = icon_url.openStream();
				}
				catch (Exception ee)
				{
					icon_url = null;
				}
				try
				{
					if (openSt != null)
						openSt.close();
				}
				catch (Exception eee)
				{}
				return icon_url;
			}
			httpConn.connect();
			// Any non-200 answer, including a redirect, counts as missing and lets getIcon try its
			// next folder.
			if (httpConn.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				httpConn.disconnect();
				return null;
			}
			httpConn.disconnect();
		}
		catch (Exception e)
		{
			icon_url = null;
		}
		return icon_url;
	}

	Image getIcon(String iconPathname)
	{
		final String prefix = "/images/";
		Image image = null;
		URL url = null;

		if ((image = (Image) get(iconPathname)) != null)
		{
			return image;
		}
		String iconPath = prefix + iconPathname;
		// For a name a.gif the first try is ../../<OS locale>/images/a.gif, then
		// ../../C/images/a.gif; the message below names the last path tried.
		String iconFile = "../../" + Session.getOSLocale() + iconPath;
		url = get_icon_url(iconFile);
		if (url == null)
		{
			iconFile = "../../C" + iconPath;
			url = get_icon_url(iconFile);
		}
		if (url == null)
		{
			System.out.println("can't access image: " + iconFile);
			return null;
		}

		AppletContext context = applet.getAppletContext();
		image = context.getImage(url);
		// Only non-null images are cached, so an unreadable icon is probed again on every request.
		if (image != null)
		{
			put(iconPathname, image);
		}
		return image;
	}

	private Applet applet;
	private Session session;
}
