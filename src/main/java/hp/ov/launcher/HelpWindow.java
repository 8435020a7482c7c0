/*
 * Builds an optional read-only, vertically scrolling text area inside an etched border, which the
 * launcher and its tree and tabs use to show help text.
 */
package hp.ov.launcher;

import hp.ov.util.EtchedBorder;

import java.awt.Panel;
import java.awt.TextArea;

class HelpWindow
{
	HelpWindow(Launcher launcher)
	{
		this.launcher = launcher;
		// When help is disabled no components are built, so getPanel() returns null (callers check
		// for this) and display() ignores its text.
		enabled = launcher.getParams().displayActiveHelp();
		if (enabled)
		{
			String text = null;
			// The row count comes from activeHelpLines, which LauncherParams keeps at 1 or more.
			int rows = launcher.getParams().getActiveHelpLines();
			int columns = 1;
			int borderWidth = 3;
			int borderFill = 3;
			int borderInset = 5;
			textArea = new TextArea(text, rows, columns, TextArea.SCROLLBARS_VERTICAL_ONLY);
			textArea.setEditable(false);
			textArea.setFont(launcher.getParams().getFont());
			borderPanel = new EtchedBorder(textArea, borderWidth, borderFill,
					borderInset);
		}
	}

	Panel getPanel()
	{
		return borderPanel;
	}

	void display(String text)
	{
		if (enabled)
		{
			textArea.setText(text);
		}
	}

	private Launcher launcher;
	private boolean enabled;
	private TextArea textArea;
	private EtchedBorder borderPanel = null;
}
