package hp.ov.launcher;

import java.awt.Image;
import java.awt.Panel;
import java.util.Hashtable;

/**
 * Keeps the tab panel and each tab's help text, by tab name.
 */
class TabMgr
{
	TabMgr(Launcher launcher)
	{
		this.launcher = launcher;
		panel = new LauncherTabPanel(launcher);
	}

	Panel getPanel()
	{
		return panel;
	}

	/**
	 * Returns the new tab's tree, still to be populated.
	 */
	LauncherTreeList addTab(String name, Image icon, String help)
	{
		LauncherTreeList list = new LauncherTreeList(launcher);
		helpTexts.put(name, help);
		panel.addTab(name, icon, list);
		return list;
	}

	String getHelpText(String name)
	{
		return (String) helpTexts.get(name);
	}

	void showFirstTab()
	{
		panel.showFirstTab();
	}

	private Launcher launcher;
	private LauncherTabPanel panel;
	private Hashtable helpTexts = new Hashtable();
}
