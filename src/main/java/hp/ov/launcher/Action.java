/*
 * Pairs a URL with the window that opens it; invoke() starts the URL there, or does nothing when
 * the window is null.
 */
package hp.ov.launcher;

import hp.ov.util.ActionWindow;

class Action
{
	Action(String name, String url, ActionWindow window)
	{
		this.name = name;
		this.url = url;
		this.window = window;
	}

	void invoke()
	{
		if (window != null)
		{
			System.out.println("Starting action " + name);
			window.start(url);
		}
	}

	private String name;
	private String url;
	private ActionWindow window;
}
