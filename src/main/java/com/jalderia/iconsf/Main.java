/*
 * Launch activity that inherits all behaviour from the Marmalade LoaderActivity.
 */
package com.jalderia.iconsf;

import com.ideaworks3d.marmalade.LoaderActivity;

public class Main extends LoaderActivity {
}
