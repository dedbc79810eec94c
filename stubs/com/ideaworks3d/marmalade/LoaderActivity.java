// Stand-in for the Marmalade runtime's LoaderActivity, the engine host that loads the game. The
// engine is not rebuilt: this is a plain Activity that keeps itself where the extensions read it.
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;

public class LoaderActivity extends Activity {

	public static LoaderActivity m_Activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_Activity = this;
	}
}
