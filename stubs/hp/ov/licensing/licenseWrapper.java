// Stand-in for the licensing library, which no registry serves. There is no licence server here,
// so every licence is refused.
package hp.ov.licensing;

public class licenseWrapper
{
	public boolean isGranted()
	{
		return false;
	}
}
