package hp.ov.launcher;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks messages up by number in the bundle hp.ov.launcher.Messages of the default locale.
 */
class MsgHandler
{
	/**
	 * The text given stands in when no bundle holds the message.
	 */
	static String getString(int number, String text)
	{
		try
		{
			return ResourceBundle.getBundle("hp.ov.launcher.Messages")
					.getString(String.valueOf(number));
		}
		catch (MissingResourceException e)
		{
			return text;
		}
	}
}
