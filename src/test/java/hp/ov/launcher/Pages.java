package hp.ov.launcher;

import browser.AppletHost;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Starts applets in the host the way a browser would, from pages served on a loopback port.
 */
class Pages
{
	/**
	 * Starts a shipped page from www/java/launcher over HTTP.
	 */
	static AppletHost shipped(String page) throws Exception
	{
		return new AppletHost(serve(Paths.get("www"), "/java/launcher/" + page, new Vector<>()));
	}

	/**
	 * Starts a page written to a new folder: the applet code with these param tags.
	 */
	static AppletHost written(String code, String... params) throws Exception
	{
		Path page = Files.createTempDirectory("page").resolve("page.html");
		String tags = "";
		for (int i = 0; i < params.length; i += 2)
			tags += "<param name=\"" + params[i] + "\" value=\"" + params[i + 1] + "\">";
		Files.writeString(page, "<applet code=\"" + code + "\" width=\"400\" height=\"400\">"
				+ tags + "</applet>");
		return new AppletHost(page.toUri().toURL());
	}

	/**
	 * Serves the files under root on a loopback port, answering 404 for the others, and gives
	 * the URL of path there. Each path asked for is added to requests.
	 */
	static URL serve(Path root, String path, List<String> requests) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange ->
		{
			String asked = exchange.getRequestURI().getPath();
			requests.add(asked);
			Path file = root.resolve(asked.substring(1));
			if (Files.isRegularFile(file))
			{
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			}
			else
			{
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return new URL("http://localhost:" + server.getAddress().getPort() + path);
	}

	/**
	 * The components of that type inside the container, in layout order.
	 */
	static <T> List<T> find(Container container, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents())
		{
			if (type.isInstance(component))
				found.add(type.cast(component));
			if (component instanceof Container)
				found.addAll(find((Container) component, type));
		}
		return found;
	}
}
