// Stand-in for the browser's Java plug-in, the host that runs an applet: no registry serves one
// that works on Java 17. It reads a page's <applet> tag (code, width, height) and <param> tags,
// runs the applet in a frame with the page's folder as code base, and prints each document that
// the applet asks to show.
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletHost extends Frame implements AppletStub, AppletContext
{
	public static void main(String[] args) throws Exception
	{
		new AppletHost(new File(args[0]).toURI().toURL());
	}

	/** The applet that the page names. */
	public final Applet applet;
	/** Each showDocument request, as printed. */
	public final List<String> shown = new Vector<>();

	/**
	 * Reads the page, makes its applet, shows it in this frame, and calls init and start.
	 */
	public AppletHost(URL page) throws Exception
	{
		super(page.toString());
		this.page = page;
		codeBase = new URL(page, ".");
		String html;
		try (InputStream in = page.openStream())
		{
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Pattern attributePattern = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");
		Matcher tag = Pattern.compile("<(applet|param)\\b([^>]*)>", Pattern.CASE_INSENSITIVE)
				.matcher(html);
		String code = null;
		Dimension size = null;
		while (tag.find())
		{
			Map<String, String> attributes = new HashMap<>();
			Matcher attribute = attributePattern.matcher(tag.group(2));
			while (attribute.find())
				attributes.put(attribute.group(1).toLowerCase(), attribute.group(2));
			if (tag.group(1).equalsIgnoreCase("applet"))
			{
				code = attributes.get("code").replaceFirst("\\.class$", "");
				size = new Dimension(Integer.parseInt(attributes.get("width")),
						Integer.parseInt(attributes.get("height")));
				parameters.putAll(attributes);
			}
			else
			{
				parameters.put(attributes.get("name").toLowerCase(), attributes.get("value"));
			}
		}
		applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		applet.setStub(this);
		applet.setPreferredSize(size);
		add(applet);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent event)
			{
				close();
				System.exit(0);
			}
		});
		applet.init();
		pack();
		setVisible(true);
		applet.start();
	}

	/**
	 * Leaves the page: stops and destroys the applet and closes the frame.
	 */
	public void close()
	{
		applet.stop();
		applet.destroy();
		dispose();
	}

	public boolean isActive()
	{
		return isVisible();
	}

	public URL getDocumentBase()
	{
		return page;
	}

	public URL getCodeBase()
	{
		return codeBase;
	}

	/**
	 * Names are matched in any case; the applet tag's attributes answer too.
	 */
	public String getParameter(String name)
	{
		return parameters.get(name.toLowerCase());
	}

	public AppletContext getAppletContext()
	{
		return this;
	}

	public void appletResize(int width, int height)
	{
		applet.setPreferredSize(new Dimension(width, height));
		pack();
	}

	public AudioClip getAudioClip(URL url)
	{
		return null;
	}

	public Image getImage(URL url)
	{
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name)
	{
		return name.equals(parameters.get("name")) ? applet : null;
	}

	public Enumeration<Applet> getApplets()
	{
		return Collections.enumeration(List.of(applet));
	}

	public void showDocument(URL url)
	{
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target)
	{
		String request = "showDocument " + url + " " + target;
		System.out.println(request);
		shown.add(request);
	}

	public void showStatus(String status)
	{
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream)
	{
		streams.put(key, stream);
	}

	public InputStream getStream(String key)
	{
		return streams.get(key);
	}

	public Iterator<String> getStreamKeys()
	{
		return streams.keySet().iterator();
	}

	private final URL page;
	private final URL codeBase;
	private final Map<String, String> parameters = new HashMap<>();
	private final Map<String, InputStream> streams = new HashMap<>();
}
