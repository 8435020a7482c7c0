package hp.ov.launcher;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The separate frame of Java frame mode. Closing it only hides it.
 */
class LauncherFrame extends Frame
{
	LauncherFrame(String title)
	{
		super(title);
		add(panel, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent event)
			{
				setVisible(false);
			}
		});
	}

	Panel getPanel()
	{
		return panel;
	}

	private Panel panel = new Panel();
}
