/*
 * Reads the applet's parameters once, in the constructor, and keeps each value or its default for
 * the rest of the launcher to read through getters. Sizes, colours, help settings, font and
 * display mode each have their own fallback rule, and info() returns the table the applet reports
 * as its parameter information. The parsing helpers and the applet reference come from the
 * AppletParams base class.
 */
package hp.ov.launcher;

import hp.ov.util.AppletParams;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

class LauncherParams extends AppletParams
{
	/**
	 * Launcher chooses from these whether content goes into a frame or into the applet, and
	 * whether the button row is built.
	 */
	static final int FullWebWindowMode				= 1;
	static final int LimitedWebWindowMode			= 2;
	static final int JavaFrameMode					= 3;

	/**
	 * The default colours come from the desktop's system colours rather than fixed values.
	 */
	private static final Color defaultBackground	= SystemColor.control;
	private static final Color defaultForeground	= SystemColor.controlText;
	private static final Color defaultActiveTabColor	= SystemColor.controlLtHighlight;
	private static final Color defaultInactiveTabColor	= SystemColor.control;
	private static final Color defaultTreeBackground	= SystemColor.controlLtHighlight;
	private static final Color defaultTreeForeground	= SystemColor.controlText;
	private static final String defaultFontName		= "SansSerif";
	private static final int defaultFontStyle		= Font.PLAIN;
	private static final int defaultFontSize		= 12;
	private static final int defaultWidth			= 250;
	private static final int defaultHeight			= 375;
	private static final boolean defaultDisplayActiveHelp = true;
	private static final int defaultActiveHelpLines	= 3;
	private static final int defaultDisplayMode		= LimitedWebWindowMode;

	LauncherParams(Applet applet)
	{
		super(applet);

		// Only a negative result falls back to the default, so 0 is kept; activeHelpLines below
		// also rejects 0.
		width = getIntParameter("width");
		if (width < 0)
			width = defaultWidth;

		height = getIntParameter("height");
		if (height < 0)
			height = defaultHeight;

		background = getColorParameter("background");
		if (background == null)
			background = defaultBackground;

		foreground = getColorParameter("foreground");
		if (foreground == null)
			foreground = defaultForeground;

		activeTabColor = getColorParameter("activeTabColor");
		if (activeTabColor == null)
			activeTabColor = defaultActiveTabColor;

		inactiveTabColor = getColorParameter("inactiveTabColor");
		if (inactiveTabColor == null)
			inactiveTabColor = defaultInactiveTabColor;

		treeBackground = getColorParameter("treeBackground");
		if (treeBackground == null)
			treeBackground = defaultTreeBackground;

		treeForeground = getColorParameter("treeForeground");
		if (treeForeground == null)
			treeForeground = defaultTreeForeground;

		// No default here: null leaves the tree's own connecting-line and plus/minus colours in
		// place, since LauncherTreeList sets them only when non-null.
		treeConnectingLineColor =
				getColorParameter("treeConnectingLineColor");

		// Checking that the parameter is set first lets an explicit False override the true
		// default, while an absent value keeps help on.
		if (isBooleanParameterSet("displayActiveHelp"))
		{
			displayActiveHelp = getBooleanParameter("displayActiveHelp");
		}
		else
		{
			displayActiveHelp = defaultDisplayActiveHelp;
		}

		int lines = getIntParameter("activeHelpLines");
		// Zero or negative values fall back to 3, so the help text area always gets at least one
		// row.
		if (lines > 0)
		{
			activeHelpLines = lines;
		}
		else
		{
			activeHelpLines = defaultActiveHelpLines;
		}

		// The base helper reads the font parameters listed in info, using SansSerif, plain, 12 for
		// whatever is missing.
		font = getFontParameter(defaultFontName, defaultFontStyle, defaultFontSize);

		displayMode = getDisplayModeParameter();
	}

	String[][] info()
	{
		return info;
	}

	int getWidth()
	{
		return width;
	}

	int getHeight()
	{
		return height;
	}

	Color getBackground()
	{
		return background;
	}

	Color getForeground()
	{
		return foreground;
	}

	Color getActiveTabColor()
	{
		return activeTabColor;
	}

	Color getInactiveTabColor()
	{
		return inactiveTabColor;
	}

	Color getTreeBackground()
	{
		return treeBackground;
	}

	Color getTreeForeground()
	{
		return treeForeground;
	}

	Color getTreeConnectingLineColor()
	{
		return treeConnectingLineColor;
	}

	boolean displayActiveHelp()
	{
		return displayActiveHelp;
	}

	int getActiveHelpLines()
	{
		return activeHelpLines;
	}

	int getDisplayMode()
	{
		return displayMode;
	}

	Font getFont()
	{
		return font;
	}

	private int width;
	private int height;
	private Color background;
	private Color foreground;
	private Color activeTabColor;
	private Color inactiveTabColor;
	private Color treeBackground;
	private Color treeForeground;
	private Color treeConnectingLineColor;
	private boolean displayActiveHelp;
	private int activeHelpLines;
	private Font font;
	private int displayMode;

	/**
	 * Matches the mode name ignoring case; a missing value or an unknown one, such as popup, gives
	 * LimitedWebWindow.
	 */
	private int getDisplayModeParameter()
	{
		String mode = applet.getParameter("displayMode");
		if (mode == null)
		{
			return defaultDisplayMode;
		}
		else if (mode.equalsIgnoreCase("FullWebWindow"))
		{
			return FullWebWindowMode;
		}
		else if (mode.equalsIgnoreCase("LimitedWebWindow"))
		{
			return LimitedWebWindowMode;
		}
		else if (mode.equalsIgnoreCase("JavaFrame"))
		{
			return JavaFrameMode;
		}
		return defaultDisplayMode;
	}

	/**
	 * Each row gives a parameter name, its expected value and a description; width, height and
	 * displayMode are read above but are not listed.
	 */
	private String[][] info = {
			{"background",				"hexadecimal color value",	"background color"},
			{"foreground",				"hexadecimal color value",	"foreground color"},
			{"activeTabColor",			"hexadecimal color value",	"active tab color"},
			{"inactiveTabColor",		"hexadecimal color value",	"inactive tab color"},
			{"treeBackground",			"hexadecimal color value",	"tree background color"},
			{"treeForeground",			"hexadecimal color value",	"tree foreground color"},
			{"treeConnectingLineColor",	"hexadecimal color value",	"tree connecting line color"},
			{"displayActiveHelp",		"True or False",			"display active help?"},
			{"activeHelpLines",			"positive integer",			"lines of active help"},
			{"fontName",				"Serif, SansSerif, or MonoSpaced",	"font name"},
			{"fontStyle",				"Plain, Bold, Italic, or BoldItalic",	"font style"},
			{"fontSize",				"positive integer",			"font size"},
		};
}
