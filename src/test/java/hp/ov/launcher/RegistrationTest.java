/*
 * Checks what the shipped launcher.reg builds and how the launcher uses it: each tab's help text,
 * every tree row's level, folder flag and help, and the document each row's action shows; the
 * pages behind the three buttons; no request when no registration file exists; the help shown on
 * choosing a tab; and the order in which IconMgr asks the server for icons and keeps them.
 */
package hp.ov.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import browser.AppletHost;
import hp.ov.session.Session;

import java.awt.Image;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import mlsoft.mct.MlTabPanel;
import mlsoft.mct.MlTreeEvent;

import org.junit.Test;

public class RegistrationTest
{
	@Test
	public void theShippedFileGivesTheTabsNodesAndActions() throws Exception
	{
		AppletHost host = Pages.shipped("launcher.html");
		Launcher launcher = (Launcher) host.applet;
		// The page lies in /java/launcher/, so stripping that folder leaves the server root, which
		// the expected action URLs are built on.
		String base = launcher.getCodeBase().toString().replaceFirst("/java/launcher/$", "");
		assertEquals("Reports: daily and archived reports.",
				launcher.getTabMgr().getHelpText("Reports"));
		List<String> seen = new ArrayList<>();
		for (LauncherTreeList tree : Pages.find(launcher, LauncherTreeList.class))
		{
			// Rows are read until rowExpands answers null, which marks the row past the last one.
			for (int row = 0; tree.getRowValue(row, "rowExpands") != null; row++)
			{
				LauncherTreeNode node = (LauncherTreeNode) tree.getRowValue(row, "rowUserObject");
				seen.add(tree.getRowValue(row, "rowLevel") + " "
						+ (tree.getRowValue(row, "rowExpands").equals(true) ? "folder " : "leaf ")
						+ node.getHelp());
				// A leaf's action shows its page; a folder and an action with no window show none.
				host.shown.clear();
				// The event goes straight to onTreeEvent because the tree takes no input while the
				// licence is refused.
				tree.onTreeEvent(new MlTreeEvent(tree, 5017, row));
				seen.addAll(host.shown);
			}
		}
		// Each row's description is followed by whatever its event showed, so Archive, whose
		// action has no window, and both folders add nothing after them.
		assertEquals(List.of(
				"0 folder Network: maps and alarms.",
				"1 leaf Map: the network map.",
				"showDocument " + base + "/monitor/map.html monitorMap",
				"1 leaf Alarms: current alarms.",
				"showDocument " + base + "/monitor/alarms.html monitorAlarms",
				"0 folder null",
				"1 leaf Daily: today's report.",
				"showDocument " + base + "/reports/daily.html reports",
				"1 leaf Archive: past reports (registered with no window)."), seen);
		host.close();
	}

	@Test
	public void theButtonsShowTheirPages() throws Exception
	{
		AppletHost host = Pages.shipped("launcher.html");
		// The code base is the page's folder, and each button's page is expected in that folder
		// under its own target name.
		String base = host.applet.getCodeBase().toString();
		for (String command : List.of("newWindow", "showFrame", "helpButton"))
			((Launcher) host.applet).actionPerformed(new ActionEvent(this, 0, command));
		assertEquals(List.of("showDocument " + base + "launcherSmall.html launcherWindow",
				"showDocument " + base + "launcherFrame.html launcherFrame",
				"showDocument " + base + "help.html launcherHelp"), host.shown);
		host.close();
	}

	@Test
	public void withNoRegistrationFileAButtonDoesNothing() throws Exception
	{
		// The written page sits in a new folder with no launcher.reg, so reading it fails, no
		// action is registered and the button shows nothing.
		AppletHost host = Pages.written("hp.ov.launcher.Launcher", "displayMode", "FullWebWindow");
		((Launcher) host.applet).actionPerformed(new ActionEvent(this, 0, "newWindow"));
		assertEquals(List.of(), host.shown);
		host.close();
	}

	@Test
	public void choosingATabShowsItsHelp() throws Exception
	{
		AppletHost host = Pages.shipped("launcherSmall.html");
		// Selecting the second tab with notify set reaches the tab listeners just as a click
		// would.
		Pages.find(host.applet, MlTabPanel.class).get(0).showPage(1, true);
		assertEquals("Reports: daily and archived reports.",
				Pages.find(host.applet, TextArea.class).get(0).getText());
		host.close();
	}

	@Test
	public void iconsComeFromTheLocaleFolderThenCAndAreKept() throws Exception
	{
		// Icons are only looked up here, never decoded, so any content will do.
		Path root = Files.createTempDirectory("www");
		// a.gif exists in both the locale folder and C, b.gif only in C, and c.gif nowhere; the
		// page is written to the same files so the host can start.
		for (String icon : List.of(Session.getOSLocale() + "/images/a.gif", "C/images/a.gif",
				"C/images/b.gif", "java/launcher/page.html"))
		{
			Files.createDirectories(root.resolve(icon).getParent());
			Files.writeString(root.resolve(icon), "<applet code=\"java.applet.Applet\" width=\"9\" height=\"9\">");
		}
		List<String> requests = new Vector<>();
		AppletHost host = new AppletHost(Pages.serve(root, "/java/launcher/page.html", requests));
		// The icon manager is given no session.
		IconMgr icons = new IconMgr(host.applet, null);
		// Drops the request for the page itself, so only icon requests are compared.
		requests.clear();
		Image a = icons.getIcon("a.gif");
		assertNotNull(icons.getIcon("b.gif"));
		assertSame(a, icons.getIcon("a.gif"));
		assertNull(icons.getIcon("c.gif"));
		String locale = "/" + Session.getOSLocale() + "/images/";
		// a.gif is found in the locale folder so C is not asked, b.gif misses there and is found
		// in C, c.gif misses in both and gives null, and the second a.gif lookup makes no request
		// since the first image was kept.
		assertEquals(List.of(locale + "a.gif", locale + "b.gif", "/C/images/b.gif", locale + "c.gif",
				"/C/images/c.gif"), requests);
		host.close();
	}
}
