package app.ui.game;

import androidx.fragment.app.FragmentActivity;

/** The activity that the toolkit's sound and dialogs run in. */
public class HostActivity extends FragmentActivity {
}
