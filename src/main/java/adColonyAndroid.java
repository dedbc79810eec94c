/*
 * Wraps AdColony rewarded video ads for the Marmalade host activity. initAdColony configures the
 * SDK with the app version and registers a listener that stores each successful reward. showAd
 * plays the current ad and prepares the next one, and isAdColonyCoinsReady hands the stored reward
 * out once.
 */
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

class adColonyAndroid
{

	boolean adReady = false;
	boolean coinsReady = false;
	int coins = 0;
	AdColonyV4VCAd ad;
	float   stub = 5.0f;
	
	public adColonyAndroid()
	{
		adReady=true;
	}
	
	public void initAdColony(String shortName, String zone)
	{
		String version="1.0";
		PackageManager pm = LoaderActivity.m_Activity.getPackageManager();
		
		try {
			// If the package lookup fails, version keeps its default "1.0" and configuration still
			// goes ahead.
			PackageInfo pInfo = pm.getPackageInfo(LoaderActivity.m_Activity.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		
		String options = "version:"+version+",store:google";

		AdColony.configure(LoaderActivity.m_Activity,options,shortName,zone);
		AdColony.addV4VCListener( new AdColonyV4VCListener() {
		      @Override
				public void onAdColonyV4VCReward(AdColonyV4VCReward reward)
		    {
		        if(reward.success()) 
		        {
		        	// A later reward overwrites one that has not been read yet, so only the latest
		        	// amount is kept.
		        	coinsReady=true;
		        	coins = reward.amount();
		        }
		    }
		});
		
		ad = new AdColonyV4VCAd().withConfirmationDialog().withResultsDialog();
		
	}
	
	public boolean isAdReady()
	{

	 	 boolean result = false;
		    if ( ad != null) {
		    	result=ad.isReady();
		    	}
			
		return result;
	}
	
	/**
	 * initAdColony must run first, since ad is null until then.
	 */
	public void showAd() {
		ad.show();
		ad = new AdColonyV4VCAd().withConfirmationDialog().withResultsDialog();
		
	}
	
	public boolean isAdColonyAdReady()
	{
		 boolean result = false;
		    if ( ad != null) {
		    	result=ad.isReady();
		    	}
			
		return result;
	}
	
	public int isAdColonyCoinsReady()
	{
		
		int temp=0;
		// Returns the reward once and clears the flag, so a second call gives 0, the same as when
		// no reward arrived.
		if (coinsReady)
		{
			temp=coins;
			coinsReady=false;
		}
		
		return temp;
	}
}
