/*
 * Runs the launcher applet: init() reads the parameters, opens a session, builds a tab panel and
 * an optional help area either in the applet or in a separate frame, then loads registration data,
 * reporting each step in a progress window. The registration data supplies named Actions; in full
 * web window mode three buttons are shown, and actionPerformed maps their commands to handlers
 * that look up and invoke those actions. start() and stop() show and hide the frame when one
 * exists. The other launcher classes reach the shared parameters, session, tab manager and help
 * window through the package getters.
 */
package hp.ov.launcher;

import hp.ov.session.Session;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;

public class Launcher extends Applet implements ActionListener
{
	private static final int defaultInset = 5;
	private static final String newWindowAction =
			"HP OpenView Launcher:LauncherWebWindow";
	private static final String javaFrameAction =
			"HP OpenView Launcher:LauncherJavaWindow";
	private static final String helpButtonAction =
			"HP OpenView Launcher:LauncherHelpButton";

	public void init()
	{
		super.init();

		params = new LauncherParams(this);
		// A failed session is only reported: session stays null, init carries on, and getSession()
		// then returns null.
		try
		{
			session = new Session(this);
		}
		catch (Exception e)
		{
			System.out.println("Launcher: No session");
		}
		progress = new LauncherProgress();
		// The progress values 10, 35, 90 and 100 are measured against the complete value of 100
		// that LauncherProgress sets.
		progress.updateProgress(MsgHandler.getString(8, "Creating Components"), 10);
		createBrowser();
		progress.updateProgress(MsgHandler.getString(9, "Getting Registration Information"), 35);
		// Registration data is loaded only after createBrowser has built the tab manager and help
		// window.
		regData = new RegData(this);
		progress.updateProgress(MsgHandler.getString(10, "Displaying Browser"), 90);
		displayBrowser();
		progress.updateProgress(MsgHandler.getString(11, "Initialization Complete"), 100);
		progress.close();
	}

	public void start()
	{
		if (frame != null)
		{
			frame.setVisible(true);
			frame.show();
		}
	}

	public void stop()
	{
		if (frame != null)
		{
			frame.setVisible(false);
		}
	}

	/**
	 * Gives every edge of the applet a 5-pixel margin.
	 */
	public Insets getInsets()
	{
		return new Insets(defaultInset, defaultInset, defaultInset, defaultInset);
	}

	public String getAppletInfo()
	{
		return "HP OpenView Web Launcher v1.0. Copyright (c) 1997 Hewlett-Packard";
	}

	public String[][] getParameterInfo()
	{
		return params.info();
	}

	/**
	 * The three commands come only from the buttons made in full web window mode; any other
	 * command is ignored.
	 */
	public void actionPerformed(ActionEvent event)
	{
		String actionCommand = event.getActionCommand();

		if (actionCommand.equals("newWindow"))
		{
			startLauncherWebWindow();
		}
		else if (actionCommand.equals("showFrame"))
		{
			startLauncherFrame();
		}
		else if (actionCommand.equals("helpButton"))
		{
			displayHelp();
		}
	}

	Session getSession()
	{
		return session;
	}

	TabMgr getTabMgr()
	{
		return tabMgr;
	}

	HelpWindow getHelpWindow()
	{
		return helpWindow;
	}

	LauncherProgress getProgressBar()
	{
		return progress;
	}

	LauncherParams getParams()
	{
		return params;
	}

	private void createBrowser()
	{
		Panel parent;
		// In JavaFrame mode the content goes into the frame's panel; in both web window modes it
		// fills the applet itself.
		if (params.getDisplayMode() == LauncherParams.JavaFrameMode)
		{
			frame = createLauncherFrame();
			parent = frame.getPanel();
		}
		else
		{
			frame = null;
			parent = this;
		}
		parent.setLayout(new BorderLayout());
		parent.setBackground(params.getBackground());
		parent.setForeground(params.getForeground());

		tabMgr = new TabMgr(this);
		Panel tabPanel = tabMgr.getPanel();
		parent.add(tabPanel, BorderLayout.CENTER);

		helpWindow = new HelpWindow(this);
		Panel helpPanel = helpWindow.getPanel();

		// Outside full web window mode the help panel is added alone, and only when help is
		// enabled.
		if (params.getDisplayMode() != LauncherParams.FullWebWindowMode)
		{
			if (helpPanel != null)
			{
				parent.add(helpPanel, BorderLayout.SOUTH);
			}
		}
		else
		{
			// panel stays null when help is disabled, and the button row is then used directly as
			// the south component.
			Panel panel = null;
			if (helpPanel != null)
			{
				panel = new Panel();
				panel.setLayout(new BorderLayout(defaultInset, defaultInset));
			}

			String useSmallerWindowText =
					MsgHandler.getString(12, "Use smaller window?");
			Label useSmallerWindowLabel = new Label(useSmallerWindowText);
			useSmallerWindowLabel.setAlignment(Label.RIGHT);

			String newWindowString = MsgHandler.getString(1, "Browser Window");
			Button newWindowButton = new Button(newWindowString);
			newWindowButton.setActionCommand("newWindow");
			newWindowButton.addActionListener(this);

			String javaFrameString = MsgHandler.getString(2, "Java Window");
			Button javaFrameButton = new Button(javaFrameString);
			javaFrameButton.setActionCommand("showFrame");
			javaFrameButton.addActionListener(this);

			String helpButtonString = MsgHandler.getString(3, "Help");
			Button helpButton = new Button(helpButtonString);
			helpButton.setActionCommand("helpButton");
			helpButton.addActionListener(this);

			Panel buttonPanel = new Panel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,
					defaultInset, defaultInset));

			buttonPanel.add(useSmallerWindowLabel);
			buttonPanel.add(newWindowButton);
			buttonPanel.add(javaFrameButton);
			buttonPanel.add(helpButton);

			if (panel == null)
			{
				panel = buttonPanel;
			}
			else
			{
				// With help enabled, help text sits above the buttons, both in one panel placed at
				// the applet's south edge.
				panel.add(helpWindow.getPanel(), BorderLayout.CENTER);
				panel.add(buttonPanel, BorderLayout.SOUTH);
			}

			parent.add(panel, BorderLayout.SOUTH);
		}
	}

	private void displayBrowser()
	{
		tabMgr.showFirstTab();
		// The frame takes the width and height parameters, which fall back to 250 by 375.
		if (frame != null)
		{
			frame.setSize(params.getWidth(), params.getHeight());
			frame.show();
		}
		// Only limited mode shows starting help text; display() ignores it if help was turned off.
		if (params.getDisplayMode() == LauncherParams.LimitedWebWindowMode)
		{
			if (helpWindow != null)
			{
				String text = MsgHandler.getString(4,
				 "Object Views:Access to applications that provide views.");
				helpWindow.display(text);
			}
		}
	}

	private LauncherFrame createLauncherFrame()
	{
		String text = MsgHandler.getString(5, "HP OpenView Launcher [{0}]");
		Object[] arguments = new Object[1];
		arguments[0] = getHostname();
		// The host name fills the {0} placeholder, so a code base host alpha.beta gives a title
		// ending in [alpha].
		String title = MessageFormat.format(text, arguments);
		frame = new LauncherFrame(title);
		return frame;
	}

	private String getHostname()
	{
		URL codeBase = getCodeBase();
		String host = codeBase.getHost();
		int pos = host.indexOf('.');
		if (pos == -1)
		{
			return host;
		}
		return host.substring(0, pos);
	}

	private void startLauncherWebWindow()
	{
		// Each of the three handlers looks up a fixed key in the registration action table; a null
		// table makes it return silently, while a missing key only prints an error.
		Hashtable actions = regData.getActions();
		if (actions == null)
			return;
		Action action = (Action) actions.get(newWindowAction);
		if (action == null)
		{
			System.out.println("Error: No action to start launcher web window");
		}
		else
		{
			action.invoke();
		}
	}

	private void startLauncherFrame()
	{
		Hashtable actions = regData.getActions();
		if (actions == null)
			return;
		Action action = (Action) actions.get(javaFrameAction);
		if (action == null)
		{
			System.out.println("Error: No action to start launcher frame");
		}
		else
		{
			action.invoke();
		}
	}

	private void displayHelp()
	{
		Hashtable actions = regData.getActions();
		if (actions == null)
			return;
		Action action = (Action) actions.get(helpButtonAction);
		if (action == null)
		{
			System.out.println("Error: No action to display help");
		}
		else
		{
			action.invoke();
		}
	}

	private Session session;
	private LauncherParams params;
	private TabMgr tabMgr;
	private HelpWindow helpWindow;
	private LauncherFrame frame;
	private RegData regData;
	private LauncherProgress progress;
	private Image image = null;
}
