package hp.ov.launcher;

import hp.ov.util.ActionWindow;

import java.awt.Image;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads launcher.reg from the code base: one entry a line, fields split by '|', '#' lines and
 * blank lines skipped.
 *   Action|application:action|url|window (an empty window gives an action with no window)
 *   Tab|name|icon|help
 *   Node|level|name|icon|action key|help (an empty key makes a folder; the node belongs to the
 *   tab above it)
 */
class RegData
{
	RegData(Launcher launcher)
	{
		Vector entries = new Vector();
		try
		{
			URL url = new URL(launcher.getCodeBase(), "launcher.reg");
			BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
			for (String line = in.readLine(); line != null; line = in.readLine())
			{
				line = line.trim();
				if (line.length() > 0 && !line.startsWith("#"))
					entries.addElement(line.split("\\|", -1));
			}
			in.close();
		}
		catch (IOException e)
		{
			System.out.println("RegData: can't read launcher.reg: " + e);
			return;
		}

		// Actions come first, so that nodes may name actions registered below them.
		actions = new Hashtable();
		for (int i = 0; i < entries.size(); i++)
		{
			String[] fields = (String[]) entries.elementAt(i);
			if (fields[0].equals("Action"))
			{
				ActionWindow window = null;
				if (fields[3].length() > 0)
					window = new ActionWindow(launcher, fields[3]);
				actions.put(fields[1], new Action(fields[1], fields[2], window));
			}
		}

		IconMgr iconMgr = new IconMgr(launcher, launcher.getSession());
		LauncherTreeList list = null;
		for (int i = 0; i < entries.size(); i++)
		{
			String[] fields = (String[]) entries.elementAt(i);
			if (fields[0].equals("Tab"))
			{
				if (list != null)
					list.endPopulate();
				list = launcher.getTabMgr().addTab(fields[1], getIcon(iconMgr, fields[2]),
						fields[3]);
				int nodes = 0;
				for (int j = i + 1; j < entries.size(); j++)
				{
					String type = ((String[]) entries.elementAt(j))[0];
					if (type.equals("Tab"))
						break;
					if (type.equals("Node"))
						nodes++;
				}
				list.beginPopulate(nodes);
			}
			else if (fields[0].equals("Node"))
			{
				new LauncherTreeNode(list, fields[2], getIcon(iconMgr, fields[3]),
						Integer.parseInt(fields[1]), (Action) actions.get(fields[4]), fields[5]);
			}
		}
		if (list != null)
			list.endPopulate();
	}

	/**
	 * Null when the file could not be read.
	 */
	Hashtable getActions()
	{
		return actions;
	}

	/**
	 * An empty icon field gives no icon.
	 */
	private Image getIcon(IconMgr iconMgr, String icon)
	{
		return (icon.length() == 0) ? null : iconMgr.getIcon(icon);
	}

	private Hashtable actions = null;
}
