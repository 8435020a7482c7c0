package hp.ov.util;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;

/**
 * Reads typed applet parameters; each getter answers a value that marks a missing or bad one.
 */
public class AppletParams
{
	private static final String[] fontStyles = {"Plain", "Bold", "Italic", "BoldItalic"};

	public AppletParams(Applet applet)
	{
		this.applet = applet;
	}

	/**
	 * -1 when the parameter is missing or not a number.
	 */
	public int getIntParameter(String name)
	{
		String value = applet.getParameter(name);
		if (value == null)
			return -1;
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	/**
	 * Reads #RRGGBB or RRGGBB in hexadecimal; null when missing or bad.
	 */
	public Color getColorParameter(String name)
	{
		String value = applet.getParameter(name);
		if (value == null || !value.matches("#?[0-9A-Fa-f]{6}"))
			return null;
		return new Color(Integer.parseInt(value.substring(value.length() - 6), 16));
	}

	public boolean isBooleanParameterSet(String name)
	{
		return applet.getParameter(name) != null;
	}

	/**
	 * True only for "True", in any case.
	 */
	public boolean getBooleanParameter(String name)
	{
		return "True".equalsIgnoreCase(applet.getParameter(name));
	}

	/**
	 * Reads fontName, fontStyle (Plain, Bold, Italic or BoldItalic) and fontSize (a positive
	 * integer); each missing or bad one takes the default given.
	 */
	public Font getFontParameter(String name, int style, int size)
	{
		String fontName = applet.getParameter("fontName");
		if (fontName != null)
			name = fontName;
		String fontStyle = applet.getParameter("fontStyle");
		// The index of each style name is its Font style constant.
		for (int i = 0; i < fontStyles.length; i++)
		{
			if (fontStyles[i].equalsIgnoreCase(fontStyle))
				style = i;
		}
		int fontSize = getIntParameter("fontSize");
		if (fontSize > 0)
			size = fontSize;
		return new Font(name, style, size);
	}

	protected Applet applet;
}
