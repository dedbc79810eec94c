/*
 * Shows interstitial ads from Chartboost and AdMob side by side on the Marmalade host activity.
 * chartboostInit must run first: it starts the Chartboost session and begins loading the first
 * AdMob interstitial. Each show request triggers both networks. The remaining methods forward
 * activity lifecycle and back-key events to Chartboost.
 */
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ideaworks3d.marmalade.LoaderActivity;

class s3eChartboost
{
    private Chartboost cb;
    
    private InterstitialAd interstitial;
    String adMobUnitId;
    AdRequest adRequest;

	public void chartboostInit(String appId, String appSignature, String adUnitId)
	{

	    cb = Chartboost.sharedChartboost();
        cb.onCreate(LoaderActivity.m_Activity, appId, appSignature, null);
        cb.onStart(LoaderActivity.m_Activity);
        cb.startSession();        

		adMobUnitId = adUnitId;
		// The unit id is stored first because createAdmobInterstitial reads it, both here and
		// after every show.
		createAdmobInterstitial();
		
	}
	
	private void createAdmobInterstitial() {
		interstitial = new InterstitialAd(LoaderActivity.m_Activity);
		interstitial.setAdUnitId(adMobUnitId);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			 @Override
			  public void onAdFailedToLoad(int errorCode) {
				 
			    String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
			    System.out.println(message);
			  }
		});
		
	    adRequest = new AdRequest.Builder()
	                                      .build();
	    interstitial.loadAd(adRequest);
	}
	
	public void s3eChartboostCacheInterstitial(String location)
	{

        // The location argument is not used.
        cb.cacheInterstitial();
	}
	
	public void s3eChartboostShowInterstitial(String location)
	{

        cb.showInterstitial();
		displayAdmobInterstitial();
	}
	
	
	public void displayAdmobInterstitial() {
		  // If the ad has not loaded, nothing is shown and the current instance is kept.
		  if(interstitial.isLoaded()) {
		    interstitial.show();
			// A new instance and request replace the one just shown, ready for the next call.
			createAdmobInterstitial();
		  }	
		}
	
	
    public void chartboostPause()
    {
    	cb.onStop(LoaderActivity.m_Activity);

    }

    public void chartboostUnpause()
    {
        cb.onStart(LoaderActivity.m_Activity);
        cb.startSession();

    }

    public void chartboostEnd()
    {
        cb.onDestroy(LoaderActivity.m_Activity);

    }

    public void chartboostBackPressed()
    {
        cb.onBackPressed();

    }
	

	 private String getErrorReason(int errorCode) {
		    // Codes outside the four cases leave the empty string, so the log line reads
		    // "onAdFailedToLoad ()".
		    String errorReason = "";
		    switch(errorCode) {
		      case AdRequest.ERROR_CODE_INTERNAL_ERROR:
		        errorReason = "Internal error";
		        break;
		      case AdRequest.ERROR_CODE_INVALID_REQUEST:
		        errorReason = "Invalid request";
		        break;
		      case AdRequest.ERROR_CODE_NETWORK_ERROR:
		        errorReason = "Network Error";
		        break;
		      case AdRequest.ERROR_CODE_NO_FILL:
		        errorReason = "No fill";
		        break;
		    }
		    return errorReason;
		  }
}
