// Stand-in for the web session library, which no registry serves: it keeps the applet and names
// the locale.
package hp.ov.session;

import java.applet.Applet;
import java.util.Locale;

public class Session
{
	public Session(Applet applet)
	{
		this.applet = applet;
	}

	/**
	 * The default locale's name, such as en_US.
	 */
	public static String getOSLocale()
	{
		return Locale.getDefault().toString();
	}

	private Applet applet;
}
