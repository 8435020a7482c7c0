/*
 * Shows a small frame with a progress bar and status line while the launcher starts up. The
 * constructor makes it visible at once; callers then pass status text and a value out of 100 to
 * updateProgress, and close() hides and disposes it. Closing the window from the desktop calls the
 * same close().
 */
package hp.ov.launcher;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import mlsoft.mct.MlProgress;

class LauncherProgress extends Frame implements WindowListener
{
	LauncherProgress()
	{

		setTitle(MsgHandler.getString(7, "Launcher Initialization"));
		addWindowListener(this);

		panel = new Panel();
		add(panel, BorderLayout.CENTER);
		panel.setLayout(new BorderLayout());

		progress = new MlProgress();
		progress.setCompleteValue(100);
		panel.add(progress, BorderLayout.CENTER);

		status = new Label();
		panel.add(status, BorderLayout.SOUTH);
		// This text stays until the first updateProgress call replaces it.
		status.setText("Loading Classes");

		setSize(375, 110);
		show();
	}

	void updateProgress(String text, int value)
	{
		status.setText(text);
		progress.setValue(value);
		progress.updateDisplay();
	}

	public void windowActivated(WindowEvent event)
	{
	}

	public void windowClosed(WindowEvent event)
	{
	}

	/**
	 * The user may close the window before init ends; init still calls close() once it finishes.
	 */
	public void windowClosing(WindowEvent event)
	{
		close();
	}

	public void windowDeactivated(WindowEvent event)
	{
	}

	public void windowDeiconified(WindowEvent event)
	{
	}

	public void windowIconified(WindowEvent event)
	{
	}

	public void windowOpened(WindowEvent event)
	{
	}

	/**
	 * Hides before disposing, so the window disappears even though init keeps the thread busy
	 * afterwards.
	 */
	void close()
	{
		setVisible(false);
		dispose();
	}

	private Panel panel;
	private MlProgress progress;
	private Label status;
}
