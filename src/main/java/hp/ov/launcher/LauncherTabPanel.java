/*
 * A tab panel coloured from the launcher parameters that shows each tab's help text in the help
 * window when that tab is selected. Pages are added through addTab, and Launcher asks for the
 * first page when the browser is displayed.
 */
package hp.ov.launcher;

import java.awt.Component;
import java.awt.Image;

import mlsoft.mct.MlTabPanel;
import mlsoft.mct.MlTabPanelEvent;
import mlsoft.mct.MlTabPanelListener;

class LauncherTabPanel extends MlTabPanel implements MlTabPanelListener
{
	LauncherTabPanel(Launcher launcher)
	{
		this.launcher = launcher;
		setMarginWidth(4);
		setTabPlacement(1);
		setBlankBackground(launcher.getParams().getBackground());
		setInactiveBackground(launcher.getParams().getInactiveTabColor());
		// The panel background is the active tab colour, while inactive tabs and the empty area
		// use their own parameters.
		setBackground(launcher.getParams().getActiveTabColor());
		addMlTabPanelListener(this);
	}

	public void onTabSelect(MlTabPanelEvent event)
	{
		String name = event.getName();
		TabMgr tabMgr = launcher.getTabMgr();
		HelpWindow helpWindow = launcher.getHelpWindow();
		String text = null;
		try
		{
			// Any exception from the lookup or display, such as a null tab manager or help window,
			// is printed and the selection still goes ahead.
			text = tabMgr.getHelpText(name);
			helpWindow.display(text);
		}
		catch (Exception e)
		{
			System.out.println("onTabSelect: Null pointer exception");
		}
	}

	Component addTab(String name, Image icon, Component panel)
	{
		return add(name, "", icon, panel);
	}

	void showFirstTab()
	{
		// Page 0 is the first tab added.
		showPage(0, true);
	}

	private Launcher launcher;
}
