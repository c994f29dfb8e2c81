/*
 * Android activity that solves letter jumbles. It loads a word graph (Dawg) for the chosen
 * dictionary, finds the words the entered letters can spell, narrows them by prefix, contains and
 * suffix text, and lists them with letter scores. onCreate loads the first dictionary on a plain
 * thread and reveals the submit button when that is done. Each submit starts a GetWordsTask: its
 * doInBackground calls generateResults, and its onPostExecute fills the list from found_words
 * through limitBySize. The search's letters and their counts (current_useword,
 * current_useword_hash) are shared with getScore, which the score sort relies on. Form state is
 * written to default shared preferences in onPause and read back in onCreate and onResume, and
 * onStart resubmits a saved search.
 */
package com.quariro.wordmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quariro.lib.anagrammer.Dawg;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordMasterMainMenu extends Activity {

  /**
   * Screen name sent with the screen-view hit in onResume; it is the class's simple name.
   */
  private static final String TRACKER_NAME = WordMasterMainMenu.class
          .getSimpleName();

  /**
   * Both store flags are constant false, so loadMore takes its final branch as built.
   */
  private static final boolean AMAZON = false;
  private static final boolean BN = false;
  /**
   * Options menu item ids. onCreateOptionsMenu adds items with these ids and onOptionsItemSelected
   * dispatches on them.
   */
  private static final int MENU_SETTINGS = 1;
  private static final int MENU_ABOUT = 2;
  private static final int MENU_HELP = 3;
  private static final int MENU_MORE = 4;

  /**
   * Word last long-pressed in the results list. The context menu's only item copies it into the
   * jumble field.
   */
  private String copy_string = "";
  private Dawg dawg;
  private Spinner spin;
  private String search_string = "";
  /**
   * Created in onCreate, given the ad view and loaded in onStart, and destroyed in onDestroy.
   */
  private AdHandler adHandler;
  /**
   * Letters of the latest search, lowercased and trimmed, with the extra fields appended when the
   * add-letters box is checked. It is saved and restored through preferences, and a non-empty
   * value makes onStart resubmit the search.
   */
  private String current_useword = "";
  private int default_dictionary;
  /**
   * Stays null when the application object is unavailable, so onResume checks it before sending.
   */
  private Tracker mTracker;

  // Preference settings
  private boolean twoletter_words;
  private String jumble_text;
  private String prefix_text;
  private String contains_text;
  private String suffix_text;
  private boolean addchars_check;
  /**
   * Spinner position of the chosen dictionary, updated by dictItemSelectedListener. It is the key
   * into dict_string_map whenever a Dawg is built.
   */
  private int selected_dict;
  /**
   * Position whose Dawg is held in dawg, with -1 meaning none is loaded yet. doInBackground
   * rebuilds the Dawg only when this differs from selected_dict.
   */
  private int loaded_dict = -1;
  /**
   * Count of each character in current_useword, '?' blanks included. getScore uses up a copy of it
   * for each word it scores.
   */
  private HashMap<String, Integer> current_useword_hash = new HashMap<String, Integer>();

  private HashMap<String, Integer> score_map;
  private HashMap<String, Integer> score_map_italian;
  private HashMap<String, Integer> score_map_french;
  private HashMap<String, Integer> score_map_spanish;
  /**
   * Letter values for the latest search, picked by dictionary name in getWordsClickListener and
   * handed to the result adapter.
   */
  private HashMap<String, Integer> selected_score_map;

  /**
   * Collects words found across blank substitutions. Because words are keys, a word spelled with
   * several substitute letters is kept once. It is cleared at each submit.
   */
  private HashMap<String, Integer> word_hash;

  private Thread thread;
  /**
   * Full filtered result of the last search. limitBySize narrows it for display without changing
   * it.
   */
  private String[] found_words;
  /**
   * Toggle states of the three sort buttons: false means the next click sorts ascending. A new
   * search does not reset them, so the next click continues the toggle.
   */
  private boolean by_length;
  private boolean by_alpha;
  private boolean by_score;
  /**
   * Latest search task. onPause and the cancel button cancel it while it runs.
   */
  private GetWordsTask get_words_task;
  /**
   * Text shown below the app name and version in showAbout.
   */
  private static final String ABOUT = "\n\n"
          + "Brought to you by:"
          + "\n"
          + "Acme Games"
          + "\n\n"
          + "For assistance, please email: "
          + "\n"
          + "support@acmegames.example" + "\n\n"
          + "Copyright 2011 Acme Games";

  /**
   * The 26 letters tried in place of '?' blanks by generateResults.
   */
  private String[] atoz = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j",
          "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x",
          "y", "z" };

  /**
   * Maps a dictionary name to the asset name passed to the Dawg constructor. Both maps are built
   * during field initialization, before onCreate runs.
   */
  private Map<String, String> dictionary_map = createDictionaryMap();
  /**
   * Maps a spinner position to a dictionary name, which dictionary_map then turns into an asset
   * name.
   */
  private Map<Integer, String> dict_string_map = createDictStringMap();

  /*
   * Initializes the dictionary map
   */
  private Map<String, String> createDictionaryMap() {
    // Keys must match the values of dict_string_map, because a position becomes a name there and
    // the name becomes a file here. A name missing here makes get return null.
    HashMap<String, String> temp = new HashMap<String, String>();
    temp.put("SOWPODS", "sowpods.png");
    temp.put("ENABLE", "enable.png");
    temp.put("Italian", "italian.png");
    temp.put("TWL06", "twl06.png");
    temp.put("Common", "common.png");
    temp.put("French", "french.png");
    temp.put("Spanish", "spanish.png");

    return Collections.unmodifiableMap(temp);
  }

  /*
   * Initializes the dictionary string map
   */
  private Map<Integer, String> createDictStringMap() {
    // The spinner position stored by dictItemSelectedListener is the key here, so the spinner's
    // entries must follow this numbering. For example, position 3 gives TWL06 and, through
    // dictionary_map, twl06.png.
    HashMap<Integer, String> temp = new HashMap<Integer, String>();
    temp.put(0, "SOWPODS");
    temp.put(1, "ENABLE");
    temp.put(2, "Italian");
    temp.put(3, "TWL06");
    temp.put(4, "Common");
    temp.put(5, "French");
    temp.put(6, "Spanish");

    return Collections.unmodifiableMap(temp);
  }

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Crash reporting is set up first, before the layout and any view work.
    Fabric.with(this, new Crashlytics());
    setContentView(R.layout.main);

    adHandler = new AdHandler();

    WordMasterApplication application = (WordMasterApplication) getApplication();

    if (application != null) {
      mTracker = application.getDefaultTracker();
    }

    // Preferences are read before the fields below are filled and before the loading thread reads
    // selected_dict.
    getPrefs();

    score_map = new HashMap<String, Integer>();
    score_map_italian = new HashMap<String, Integer>();
    score_map_french = new HashMap<String, Integer>();
    score_map_spanish = new HashMap<String, Integer>();

    // Score tables are filled once here, before any search can run.
    populateScoreMap();
    populateScoreMapItalian();
    populateScoreMapFrench();
    populateScoreMapSpanish();

    Button button = (Button) findViewById(R.id.submit_button);
    button.setOnClickListener(getWordsClickListener);
    // Submit stays hidden and the progress layout stays shown until doBackgroundProc has built the
    // first Dawg.
    button.setVisibility(View.INVISIBLE);

    LinearLayout ll = (LinearLayout) findViewById(R.id.progress_layout);
    ll.setVisibility(View.VISIBLE);

    // Put this on a thread
    thread = new Thread(doBackgroundProc);
    // Dictionary loading runs off the UI thread, and doBackgroundProc posts back to swap the
    // progress layout for the submit button.
    thread.start();

    word_hash = new HashMap<String, Integer>();

    button = (Button) findViewById(R.id.length_button);
    button.setOnClickListener(sortWordsByLengthClickListener);

    button = (Button) findViewById(R.id.alpha_button);
    button.setOnClickListener(sortWordsByAlphaClickListener);

    button = (Button) findViewById(R.id.score_button);
    button.setOnClickListener(sortWordsByScoreClickListener);

    button = (Button) findViewById(R.id.cancel_button);
    button.setOnClickListener(cancelClickListener);

    spin = (Spinner) findViewById(R.id.length_spinner);
    spin.setOnItemSelectedListener(wordLengthSelectedListener);

    ListView lv = (ListView) findViewById(R.id.results_listview);
    lv.setOnItemClickListener(resultsItemClickListener);

    lv.setOnItemLongClickListener(resultsItemLongClickListener);
    // Registering the list lets the long-press handler open the menu built in onCreateContextMenu.
    registerForContextMenu(lv);

    button = (Button) findViewById(R.id.clear_extras_button);
    button.setOnClickListener(clearExtrasClickListener);

    button = (Button) findViewById(R.id.clear_jumble_button);
    button.setOnClickListener(clearJumbleClickListener);

    ImageView imgview = (ImageView) findViewById(R.id.help_image);
    imgview.setOnClickListener(helpClickListener);

    Spinner dspin = (Spinner) findViewById(R.id.dict_spinner);

    dspin.setOnItemSelectedListener(dictItemSelectedListener);
    // Restores the saved dictionary. The selection listener then writes the same position back to
    // selected_dict.
    dspin.setSelection(selected_dict);

    // Saved texts are copied into the fields only when non-empty; otherwise the layout's own text
    // stays.
    if (jumble_text.length() > 0) {
      EditText et = (EditText) findViewById(R.id.jumble_edit);
      et.setText(jumble_text);
    }
    if (prefix_text.length() > 0) {
      EditText et = (EditText) findViewById(R.id.prefix_edit);
      et.setText(prefix_text);
    }
    if (contains_text.length() > 0) {
      EditText et = (EditText) findViewById(R.id.contains_edit);
      et.setText(contains_text);
    }
    if (suffix_text.length() > 0) {
      EditText et = (EditText) findViewById(R.id.suffix_edit);
      et.setText(suffix_text);
    }

    CheckBox cb = (CheckBox) findViewById(R.id.add_letters_check);

    // Restores the add-letters box, which decides whether the extra fields' letters join the
    // search letters.
    cb.setChecked(addchars_check);

  }

  @Override
  public void onStart() {
    super.onStart();

    // The ad view is looked up by the resource name adview in this package at run time.
    int adViewId = this.getResources().getIdentifier("adview", "id",
            getBaseContext().getPackageName());
    View adView = this.findViewById(adViewId);

    adHandler.setAdView(adView);
    adHandler.loadAd();

    // A non-empty letter string, restored by getPrefs from the last savePrefs, makes the activity
    // rerun that search by clicking submit.
    if (current_useword != null && current_useword.length() > 0) {
      Button button = (Button) findViewById(R.id.submit_button);
      button.performClick();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The screen view is sent only when a tracker was obtained in onCreate.
    if (mTracker != null) {
      mTracker.setScreenName(TRACKER_NAME);
      mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // Preferences are read again on every resume, so stored values such as twoletterPref apply to
    // the next search. This also resets current_useword and its counts to the saved values.
    getPrefs();
    if (jumble_text.length() > 0) {
      EditText et = (EditText) findViewById(R.id.jumble_edit);
      et.setText(jumble_text);
    }
    if (prefix_text.length() > 0) {
      EditText et = (EditText) findViewById(R.id.prefix_edit);
      et.setText(prefix_text);
    }
    if (contains_text.length() > 0) {
      EditText et = (EditText) findViewById(R.id.contains_edit);
      et.setText(contains_text);
    }
    if (suffix_text.length() > 0) {
      EditText et = (EditText) findViewById(R.id.suffix_edit);
      et.setText(suffix_text);
    }

    CheckBox cb = (CheckBox) findViewById(R.id.add_letters_check);

    cb.setChecked(addchars_check);

    Spinner dspin = (Spinner) findViewById(R.id.dict_spinner);
    // Selecting the saved position fires dictItemSelectedListener, which keeps selected_dict in
    // step.
    dspin.setSelection(selected_dict);


  }

  @Override
  public void onPause() {
    super.onPause();

    // A running search is cancelled before the state is saved. AsyncTask then calls onCancelled
    // instead of onPostExecute, so no results are delivered to a paused screen.
    if (get_words_task != null
            && get_words_task.getStatus() == AsyncTask.Status.RUNNING) {
      get_words_task.cancel(true);
    }

    // Writes the form so that onCreate, onStart and onResume can restore and rerun it.
    savePrefs();

  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // Ad resources are released before the activity itself is torn down.
    adHandler.destroy();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Unknown item ids return false so the framework handles them.
    boolean ret = true;
    switch (item.getItemId()) {
      case MENU_SETTINGS:
        showSettings();
        break;
      case MENU_ABOUT:
        showAbout();
        break;
      case MENU_HELP:
        showHelp();
        break;
      case MENU_MORE:
        loadMore();
        break;
      default:
        ret = false;
        break;
    }
    return (ret);
  }

  private void showHelp() {
    Intent myintent = new Intent(WordMasterMainMenu.this, HelpDialog.class);
    startActivity(myintent);
  }

  private void showAbout() {
    // Stays empty if the package lookup fails, and the dialog then shows a blank line where the
    // version would be.
    String version = "";
    try {
      version = getPackageManager().getPackageInfo(getPackageName(),
              PackageManager.GET_CONFIGURATIONS).versionName;
    } catch (PackageManager.NameNotFoundException e) {
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // The dialog is not cancelable, so only the Ok button closes it.
    builder.setMessage("Word Master" + "\n\n" + version + "\n\n" + ABOUT)
            .setCancelable(false)
            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
              }
            });
    builder.show();
  }

  private void loadBuy() {
    // Opens this package's store search through an ACTION_VIEW intent.
    Intent marketIntent = new Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://market.android.com/search?q=pname:\"com.quariro.wordmaster\""));
    startActivity(marketIntent);
  }

  private void loadMoreAmazon() {
    Intent marketIntent = new Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.quariro.wordmaster&showAll=1"));
    startActivity(marketIntent);
  }

  private void loadMore() {
    // Chooses where the More Games item leads. With both flags false, the store search by
    // publisher runs.
    if (AMAZON) {
      loadMoreAmazon();
    } else if (BN) {
      loadMoreBN();
    } else {
      Intent marketIntent = new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("http://market.android.com/search?q=pub:\"Acme Games\""));
      startActivity(marketIntent);
    }
  }

  private void loadMoreBN() {
    // Starts BNMoreActivity, reached only when the BN flag is true.
    Intent more = new Intent(this, BNMoreActivity.class);
    startActivity(more);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // All four items share group 0 and order 0, so they appear in the order they are added.
    menu.add(0, MENU_ABOUT, 0, "About").setIcon(
            android.R.drawable.ic_menu_info_details);
    menu.add(0, MENU_HELP, 0, "Help").setIcon(android.R.drawable.ic_menu_help);
    menu.add(0, MENU_MORE, 0, "More Games");
    menu.add(0, MENU_SETTINGS, 0, "Settings").setIcon(
            android.R.drawable.ic_menu_preferences);
    return (true);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v,
                                  ContextMenu.ContextMenuInfo menuInfo) {
    // Only the results list gets a menu, and clearing it first leaves just the copy item.
    if (v.getId() == R.id.results_listview) {
      menu.clear();
      menu.setHeaderTitle("Copy");
      // Item id 0 is the id that onContextItemSelected checks.
      menu.add(0, 0, 0, "Copy to jumble");
    }

  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    int menuItemIndex = item.getItemId();

    // Copies the word stored by the long-press listener, not the item under the menu info.
    if (menuItemIndex == 0) {
      EditText et = (EditText) findViewById(R.id.jumble_edit);
      et.setText(copy_string);
    }
    return true;
  }

  private void showSettings() {
    // Opens the Preferences activity with request code 1. Its stored values are read back by
    // getPrefs in onResume.
    Intent settings = new Intent(getBaseContext(), Preferences.class);
    startActivityForResult(settings, 1);
  }

  // This lets us retrieve settings and dictionary choice.
  private void getPrefs() {
    // Defaults apply on first run: two-letter words are shown, the fields are empty, the box is
    // unchecked and dictionary position 0 (SOWPODS) is chosen.
    SharedPreferences prefs = PreferenceManager
            .getDefaultSharedPreferences(getBaseContext());
    twoletter_words = prefs.getBoolean("twoletterPref", true);
    jumble_text = prefs.getString("jumblePref", "");
    prefix_text = prefs.getString("prefixPref", "");
    contains_text = prefs.getString("containsPref", "");
    suffix_text = prefs.getString("suffixPref", "");
    addchars_check = prefs.getBoolean("addcharsPref", false);
    selected_dict = prefs.getInt("selecteddictionaryPref", 0);
    current_useword = prefs.getString("current_useword", "");
    // Counts are rebuilt from the restored letters so that scoring matches them.
    current_useword_hash = createCurrentLettersMap();
  }

  /**
   * Writes the form state to shared preferences. current_useword is built as in
   * getWordsClickListener, from each field lowercased and trimmed.
   */
  private void savePrefs() {
    // Writes the form state to default shared preferences, building current_useword the same way
    // getWordsClickListener does.
    SharedPreferences prefs = PreferenceManager
            .getDefaultSharedPreferences(getBaseContext());

    SharedPreferences.Editor editor = prefs.edit();

    // Save the jumble, prefix, contains and suffix
    CheckBox cb = (CheckBox) findViewById(R.id.add_letters_check);
    // The raw field texts are stored as typed, while usewords is built from each field lowercased
    // and trimmed. For example, jumble " Rat " and prefix "S" with the box checked give "rats".
    editor.putBoolean("addcharsPref", cb.isChecked());

    EditText jumbleEdit = (EditText) findViewById(R.id.jumble_edit);
    editor.putString("jumblePref", jumbleEdit.getText().toString());
    String usewords = jumbleEdit.getText().toString().toLowerCase().trim();

    EditText prefixEdit = (EditText) findViewById(R.id.prefix_edit);
    editor.putString("prefixPref", prefixEdit.getText().toString());

    if (cb.isChecked()) {
      usewords = usewords + prefixEdit.getText().toString().toLowerCase().trim();
    }

    EditText containsEdit = (EditText) findViewById(R.id.contains_edit);
    editor.putString("containsPref", containsEdit.getText().toString());
    if (cb.isChecked()) {
      usewords = usewords + containsEdit.getText().toString().toLowerCase().trim();
    }

    EditText suffixEdit = (EditText) findViewById(R.id.suffix_edit);
    editor.putString("suffixPref", suffixEdit.getText().toString());
    if (cb.isChecked()) {
      usewords = usewords + suffixEdit.getText().toString().toLowerCase().trim();
    }

    Spinner dspin = (Spinner) findViewById(R.id.dict_spinner);
    // Stores the spinner position, which getPrefs reads back into selected_dict.
    editor.putInt("selecteddictionaryPref", dspin.getSelectedItemPosition());

    editor.putString("current_useword", usewords);

    // commit writes synchronously before onPause returns.
    editor.commit();

  }

  /**
   * Scores a word against the letters of the latest search. Each letter still available in a copy
   * of current_useword_hash adds its value from my_score_map and uses up one count. A letter that
   * is not available uses up a '?' blank if one is left and adds nothing. For example, with
   * letters "cat?" and the standard table, "cats" scores c 3 + a 1 + t 1 = 5, with the s taken by
   * the blank.
   */
  private int getScore(String word, HashMap<String, Integer> my_score_map) {
    int score = 0;
    HashMap<String, Integer> temp;
    String mychar;

    // An empty count map is rebuilt from current_useword before scoring.
    if (current_useword_hash.size() == 0) {
      current_useword_hash = createCurrentLettersMap();
    }

    // The map is cloned so that counts used up here do not carry over to the next word scored. The
    // clone is shallow, but its Integer values are immutable.
    temp = (HashMap<String, Integer>) current_useword_hash.clone();

    for (int i = 0; i < word.length(); i++) {
      char c = word.charAt(i);
      mychar = String.valueOf(c);
      Integer count = temp.get(mychar);

      if (count != null && count > 0) {
        score = score + my_score_map.get(mychar);
        temp.put(mychar, count - 1);
      } else if (count == null || count == 0) {
        Integer qcount = temp.get("?");
        if (qcount != null && qcount > 0) {
          temp.put("?", qcount - 1);
        }
      }
    }
    return (score);
  }

  /**
   * Counts each character of current_useword, '?' included. For example, "aab?" gives a=2, b=1,
   * ?=1, and an empty string gives an empty map.
   */
  private HashMap<String, Integer> createCurrentLettersMap() {
    HashMap<String, Integer> temp = new HashMap<String, Integer>();

    if (current_useword.length() > 0) {
      String mychar;

      for (int i = 0; i < current_useword.length(); i++) {
        mychar = String.valueOf(current_useword.charAt(i));

        Integer count = temp.get(mychar);
        if (count == null) {
          count = 0;
        }
        temp.put(mychar, ++count);
      }
    }
    return (temp);
  }

  /**
   * Submit handler: it reads the form, fixes the search letters and score table, and starts a
   * GetWordsTask.
   */
  private View.OnClickListener getWordsClickListener = new View.OnClickListener() {
    public void onClick(View v) {

      if (word_hash == null) {
        word_hash = new HashMap<String, Integer>();
      }
      // Blank results from the previous search must not mix into this one.
      word_hash.clear();

      LinearLayout sorts = (LinearLayout) findViewById(R.id.sort_layout);
      // Old results are hidden. onPostExecute shows the list again, and shows the sort row only
      // when words are found.
      sorts.setVisibility(View.GONE);

      ListView lv = (ListView) findViewById(R.id.results_listview);
      lv.setVisibility(View.GONE);

      EditText jumble_edit = (EditText) findViewById(R.id.jumble_edit);
      String word = jumble_edit.getText().toString().toLowerCase();
      word = word.trim();

      InputMethodManager mgr = (InputMethodManager) WordMasterMainMenu.this
              .getSystemService(Context.INPUT_METHOD_SERVICE);
      // Hides the soft keyboard so the results are not covered.
      mgr.hideSoftInputFromWindow(jumble_edit.getWindowToken(), 0);

      Spinner spinner = (Spinner) findViewById(R.id.dict_spinner);
      // The spinner's item text chooses the score table. Any name other than Italian, French or
      // Spanish uses the standard table.
      String dict = (String) spinner.getSelectedItem();

      selected_score_map = score_map;

      if (dict.equals("Italian")) {
        selected_score_map = score_map_italian;
      } else if (dict.equals("French")) {
        selected_score_map = score_map_french;
      } else if (dict.equals("Spanish")) {
        selected_score_map = score_map_spanish;
      }

      EditText prefix_edit = (EditText) findViewById(R.id.prefix_edit);
      String prefix = prefix_edit.getText().toString().toLowerCase();
      prefix = prefix.trim();

      EditText contains_edit = (EditText) findViewById(R.id.contains_edit);
      String contains = contains_edit.getText().toString().toLowerCase();
      contains = contains.trim();

      EditText suffix_edit = (EditText) findViewById(R.id.suffix_edit);
      String suffix = suffix_edit.getText().toString().toLowerCase();
      suffix = suffix.trim();

      // Account for the values in prefix, contains, suffix
      CheckBox check = (CheckBox) findViewById(R.id.add_letters_check);

      String useword = word;
      if (check.isChecked()) {
        // With the box checked, the extra fields' letters join the letters a word may use, and the
        // fields still filter results afterwards. For example, jumble "ab?" and prefix "c" give
        // useword "ab?c", and only words starting with c are kept.
        useword = useword + prefix + contains + suffix;
      }

      current_useword = useword;
      // Set before the task starts, so the adapter and the score sort rate words against these
      // letters.
      current_useword_hash = createCurrentLettersMap();

      get_words_task = new GetWordsTask();
      // The parameter order (dictionary name, letters, prefix, contains, suffix) is what
      // doInBackground reads as params[0] to params[4].
      get_words_task.execute(dict, useword, prefix, contains, suffix);
    }
  };

  /**
   * Runs one search. It shows the process layout, looks up words off the UI thread, and brings the
   * submit button back when it ends or is cancelled. The Integer result is the word count: 0 for
   * none or for a cancelled search, and -1 when the lookup threw.
   */
  private class GetWordsTask extends AsyncTask<String, Void, Integer> {
    /**
     * Letters of this search, kept for the result adapter built in onPostExecute.
     */
    private String letters;

    @Override
    protected void onPreExecute() {
      LinearLayout ll = (LinearLayout) findViewById(R.id.process_layout);
      Button button = (Button) findViewById(R.id.submit_button);
      button.setVisibility(View.INVISIBLE);
      ll.setVisibility(View.VISIBLE);
    }

    @Override
    protected Integer doInBackground(String... params) {
      int retval = -1;

      try {
        // The Dawg is rebuilt only when another dictionary was picked since the last load;
        // selected_dict is read here on the worker thread.
        if (loaded_dict != selected_dict) {
          dawg = new Dawg(WordMasterMainMenu.this,
                  dictionary_map.get(dict_string_map.get(selected_dict)));
          loaded_dict = selected_dict;
        }

        letters = params[1];
        // The dictionary name in params[0] is forwarded along with the letters and the three
        // filters.
        retval = generateResults(params[0], params[1], params[2], params[3],
                params[4]);
      } catch (OutOfMemoryError e) {
        // Both catches return -1, which makes onPostExecute show the try-fewer-letters toast.
        // OutOfMemoryError is an Error, not an Exception, so it needs its own catch.
        return retval;
      } catch (Exception e) {
        return retval;
      }
      return retval;
    }

    @Override
    protected void onCancelled() {
      // Runs instead of onPostExecute after cancel, restoring the submit button and hiding the
      // process layout.
      LinearLayout ll = (LinearLayout) findViewById(R.id.process_layout);
      Button button = (Button) findViewById(R.id.submit_button);
      button.setVisibility(View.VISIBLE);
      ll.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onPostExecute(Integer result) {
      int found = result.intValue();

      // A positive count shows the sort row and a scored list. Zero shows a single message row,
      // and -1 shows a toast.
      if (found > 0) {
        LinearLayout sorts = (LinearLayout) findViewById(R.id.sort_layout);
        sorts.setVisibility(View.VISIBLE);

        ListView lv = (ListView) findViewById(R.id.results_listview);
        lv.setVisibility(View.VISIBLE);
        lv.requestFocus();

        // The adapter receives the length-filtered words plus this search's letters, score table
        // and letter counts.
        WordRowAdapter adapter = new WordRowAdapter(WordMasterMainMenu.this,
                limitBySize(), letters, selected_score_map, current_useword_hash);

        lv.setAdapter(adapter);
        spin.setSelected(true);
        LinearLayout header_layout = (LinearLayout) findViewById(R.id.header_layout);
        header_layout.setVisibility(View.VISIBLE);

      } else if (found == 0) {
        ListView lv = (ListView) findViewById(R.id.results_listview);
        lv.setVisibility(View.VISIBLE);
        // A plain adapter with one message row. The click, long-click and length listeners test
        // for WordRowAdapter, so they ignore it.
        lv.setAdapter(new ArrayAdapter<String>(WordMasterMainMenu.this,
                android.R.layout.simple_list_item_1, new String[] { "No words found." }));
        LinearLayout header_layout = (LinearLayout) findViewById(R.id.header_layout);
        header_layout.setVisibility(View.VISIBLE);
      } else {
        // Reached only for -1, meaning the lookup threw, including running out of memory.
        Toast.makeText(WordMasterMainMenu.this,
                "Something went wrong.  Perhaps try fewer jumbled characters.",
                Toast.LENGTH_LONG).show();
      }

      // Runs for every outcome, so the submit button always comes back once the task completes.
      LinearLayout ll = (LinearLayout) findViewById(R.id.process_layout);
      Button button = (Button) findViewById(R.id.submit_button);
      button.setVisibility(View.VISIBLE);
      ll.setVisibility(View.INVISIBLE);
    }
  };

  /**
   * Finds the words for useword in the loaded Dawg, then narrows them by the two-letter option,
   * prefix, contains and suffix, in that order. The survivors are stored in found_words and their
   * count is returned. It polls the task's cancel flag between stages and inside the blank loops,
   * and returns 0 once the flag is set.
   */
  private int generateResults(String dict, String useword, String prefix,
                              String contains, String suffix) {
    String[] pstrings = null;
    int blank_count = 0;
    int j = 0;
    boolean doblank = false;
    // The task running this search. A later search replaces the field, and a cancelled task must
    // check its own flag, not the new task's.
    GetWordsTask get_words_task = this.get_words_task;

    // Each '?' is removed and counted. For example, "ab??" leaves "ab" with blank_count 2.
    while (useword.contains("?")) {
      doblank = true;
      blank_count++;
      useword = useword.replaceFirst("\\?", "");
    }

    if (get_words_task.isCancelled()) {
      return (0);
    }

    if (doblank) {
      String results;
      String[] spstrings;
      String temp_word;
      if (blank_count == 1) {
        // One blank: the letters plus each of a to z are looked up, 26 calls in all. The
        // comma-separated results are merged in word_hash, so a word spelled with several letters
        // appears once.
        for (j = 0; j < atoz.length; j++) {
          if (get_words_task.isCancelled()) {
            return (0);
          }
          temp_word = useword + atoz[j];
          results = dawg.findAnagrams(temp_word);
          spstrings = results.split(",");

          for (int spcount = 0; spcount < spstrings.length; spcount++) {
            word_hash.put(spstrings[spcount], 1);
          }
        }
        // A letter that spells nothing gives "", which is no word.
        word_hash.remove("");
        pstrings = new String[word_hash.size()];
        word_hash.keySet().toArray(pstrings);
      } else {
        // Two or more blanks: try every pair of letters
        for (j = 0; j < atoz.length; j++) {
          // k starts at j, so each unordered pair of letters is looked up once: 26*27/2 = 351
          // calls. For example, "ab" with the pair e,t is looked up as "abet".
          for (int k = j; k < atoz.length; k++) {
            if (get_words_task.isCancelled()) {
              return (0);
            }
            temp_word = useword + atoz[j] + atoz[k];
            results = dawg.findAnagrams(temp_word);
            spstrings = results.split(",");

            for (int spcount = 0; spcount < spstrings.length; spcount++) {
              word_hash.put(spstrings[spcount], 1);
            }
          }
        }

        word_hash.remove("");
        pstrings = new String[word_hash.size()];
        word_hash.keySet().toArray(pstrings);
      }
    } else {
      // No blanks: a single lookup of the letters as given.
      String results = dawg.findAnagrams(useword);

      if (get_words_task.isCancelled()) {
        return (0);
      }

      // "" means nothing was found, while "".split(",") would be one empty word.
      pstrings = results.length() > 0 ? results.split(",") : new String[0];
    }

    // The stages below run only when something was found. Each one copies the survivors through
    // arr back into pstrings.
    if (pstrings != null && pstrings.length > 0) {

      ArrayList<String> arr = new ArrayList<String>();

      // Handle 2-letter words option
      if (get_words_task.isCancelled()) {
        return (0);
      }

      // Unless two-letter words are allowed, only words longer than two letters remain, so
      // one-letter words are dropped too.
      if (!twoletter_words) {
        arr.clear();
        for (int i = 0; i < pstrings.length; i++) {
          if (pstrings[i].length() > 2) {
            arr.add(pstrings[i]);
          }
        }
        pstrings = new String[arr.size()];
        pstrings = arr.toArray(pstrings);
      }

      // Handle prefix option
      if (get_words_task.isCancelled()) {
        return (0);
      }

      if (prefix.length() > 0) {
        arr.clear();
        for (int i = 0; i < pstrings.length; i++) {
          // The prefix is lowercased and trimmed by the click handler, so matching is exact on
          // those characters.
          if (pstrings[i].startsWith(prefix)) {
            arr.add(pstrings[i]);
          }
        }
        pstrings = new String[arr.size()];
        pstrings = arr.toArray(pstrings);
      }

      // Handle contains option
      if (get_words_task.isCancelled()) {
        return (0);
      }

      if (contains.length() > 0) {
        arr.clear();
        // A dot makes contains a regular expression matched anywhere in the word; for example,
        // "a.e" keeps "game" and "lane". Without a dot it is a plain substring test, so other
        // pattern characters are matched literally.
        if (contains.contains(".")) {
          // An invalid pattern throws here, and doInBackground's catch turns that into -1.
          Pattern pattern = Pattern.compile(contains);
          for (int i = 0; i < pstrings.length; i++) {
            Matcher match = pattern.matcher(pstrings[i]);
            if (match.find()) {
              arr.add(pstrings[i]);
            }
          }
        } else {
          for (int i = 0; i < pstrings.length; i++) {
            if (pstrings[i].contains(contains)) {
              arr.add(pstrings[i]);
            }
          }
        }
        pstrings = new String[arr.size()];
        pstrings = arr.toArray(pstrings);
      }

      // Handle suffix option
      if (get_words_task.isCancelled()) {
        return (0);
      }

      if (suffix.length() > 0) {
        arr.clear();
        for (int i = 0; i < pstrings.length; i++) {
          // Suffix works like prefix but tests the end of each word.
          if (pstrings[i].endsWith(suffix)) {
            arr.add(pstrings[i]);
          }
        }
        pstrings = new String[arr.size()];
        pstrings = arr.toArray(pstrings);
      }
      if (get_words_task.isCancelled()) {
        return (0);
      }

      // Stored for limitBySize and the length spinner, which reapply the length filter from this
      // full list.
      found_words = pstrings;
      return (found_words.length);
    } else {
      return (0);
    }

  }

  /**
   * Returns the words of found_words whose length equals the length spinner's number, or all of
   * them for "all". For example, "5" keeps "crane" and drops "cranes". It starts from found_words
   * each time, so it ignores the order of any earlier sort.
   */
  private String[] limitBySize() {
    String item = (String) spin.getSelectedItem();
    String[] temp_strings;
    if (item.equals("all")) {
      temp_strings = found_words;
    } else {
      // Any entry other than "all" is parsed as a word length.
      int size = Integer.parseInt(item);
      ArrayList<String> temp_arr = new ArrayList<String>();

      for (int i = 0; i < found_words.length; i++) {
        if (found_words[i].length() == size) {
          temp_arr.add(found_words[i]);
        }
      }
      temp_strings = new String[temp_arr.size()];
      temp_arr.toArray(temp_strings);
      temp_arr.clear();
    }
    return (temp_strings);
  }

  // Create runnable for posting
  private final Runnable doGetWordsProc = new Runnable() {
    public void run() {

      runOnUiThread(new Runnable() {
        @Override
        public void run() {
        }
      });
    }
  };

  // Create runnable for posting
  private final Runnable doBackgroundProc = new Runnable() {
    // Builds the first Dawg on the thread started in onCreate and records which position it holds,
    // so the first search reuses it unless the dictionary was changed. The view change goes
    // through runOnUiThread because views may only be touched on the UI thread.
    public void run() {
      dawg = new Dawg(WordMasterMainMenu.this,
              dictionary_map.get(dict_string_map.get(selected_dict)));
      loaded_dict = selected_dict;

      WordMasterMainMenu.this.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // Swaps the loading indicator for the submit button once the dictionary is ready.
          findViewById(R.id.progress_layout).setVisibility(View.GONE);
          findViewById(R.id.submit_button).setVisibility(View.VISIBLE);
        }
      });
    }
  };

  /**
   * Sorts the adapter's own array in place, so list positions then index the sorted order. The
   * first click sorts short to long, and each click flips the direction and the label.
   */
  private View.OnClickListener sortWordsByLengthClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      ListView lv = (ListView) findViewById(R.id.results_listview);
      WordRowAdapter adapter = (WordRowAdapter) lv.getAdapter();

      Button button = (Button) v;

      if (by_length == false) {
        Arrays.sort(adapter.words, new sort_by_length_asc());
        button.setText(getString(R.string.length_sort_down));
        by_length = true;
      } else {
        Arrays.sort(adapter.words, new sort_by_length_desc());
        button.setText(getString(R.string.length_sort_up));
        by_length = false;
      }
      // The notifications plus invalidateViews make the list redraw rows from the re-sorted array.
      adapter.notifyDataSetChanged();
      adapter.notifyDataSetInvalidated();
      lv.invalidateViews();
    }
  };

  /**
   * Shorter words first; equal lengths fall back to alphabetical order.
   */
  private class sort_by_length_asc implements Comparator {

    public int compare(Object one, Object two) {
      String sone = (String) one;
      String stwo = (String) two;

      return sone.length() < stwo.length() ? -1 : sone.length() > stwo
              .length() ? 1 : sone.compareTo(stwo);
    }
  }

  /**
   * Longer words first; ties stay in ascending alphabetical order rather than reversed.
   */
  private class sort_by_length_desc implements Comparator {

    public int compare(Object one, Object two) {
      String sone = (String) one;
      String stwo = (String) two;

      return sone.length() < stwo.length() ? 1 : sone.length() > stwo
              .length() ? -1 : sone.compareTo(stwo);
    }
  }

  /**
   * Toggles between natural String order and its reverse, sorting the adapter's array in place.
   */
  private View.OnClickListener sortWordsByAlphaClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      ListView lv = (ListView) findViewById(R.id.results_listview);
      WordRowAdapter adapter = (WordRowAdapter) lv.getAdapter();

      Button button = (Button) v;

      if (by_alpha == false) {
        Arrays.sort(adapter.words);
        button.setText(getString(R.string.alpha_sort_down));
        by_alpha = true;
      } else {
        Arrays.sort(adapter.words, new sort_by_alpha_reverse());
        button.setText(getString(R.string.alpha_sort_up));
        by_alpha = false;
      }
      adapter.notifyDataSetChanged();
      adapter.notifyDataSetInvalidated();
      lv.invalidateViews();

    }
  };

  private class sort_by_alpha_reverse implements Comparator {

    public int compare(Object one, Object two) {
      String sone = (String) one;
      String stwo = (String) two;

      // Negating compareTo reverses the natural order.
      return sone.compareTo(stwo) * -1;
    }
  }

  /**
   * Toggles between low-to-high and high-to-low score, sorting the adapter's array in place.
   */
  private View.OnClickListener sortWordsByScoreClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      ListView lv = (ListView) findViewById(R.id.results_listview);
      WordRowAdapter adapter = (WordRowAdapter) lv.getAdapter();
      Button button = (Button) v;

      if (by_score == false) {
        // Scores come from getScore with the adapter's table and the counts of the latest search,
        // so a word's rank depends on which of its letters the blanks had to cover.
        Arrays.sort(adapter.words, new sort_by_score(adapter.score_map));
        button.setText(getString(R.string.score_sort_down));
        by_score = true;
      } else {
        Arrays.sort(adapter.words, new sort_by_score_reverse(
                adapter.score_map));
        button.setText(getString(R.string.score_sort_up));
        by_score = false;
      }

      adapter.notifyDataSetChanged();
      adapter.notifyDataSetInvalidated();
      lv.invalidateViews();

    }
  };

  /**
   * Ascending by getScore, with ties in alphabetical order. Each comparison recomputes both
   * scores.
   */
  private class sort_by_score implements Comparator {

    private HashMap<String, Integer> mymap;

    public sort_by_score(HashMap<String, Integer> mymap) {
      this.mymap = mymap;
    }

    public int compare(Object one, Object two) {
      String sone = (String) one;
      String stwo = (String) two;

      return getScore(sone, mymap) < getScore(stwo, mymap) ? -1 : getScore(sone,
              mymap) > getScore(stwo, mymap) ? 1 : sone.compareTo(stwo);
    }
  }

  /**
   * Higher scores first; ties stay in ascending alphabetical order.
   */
  private class sort_by_score_reverse implements Comparator {

    private HashMap<String, Integer> mymap;

    public sort_by_score_reverse(HashMap<String, Integer> mymap) {
      this.mymap = mymap;
    }

    public int compare(Object one, Object two) {
      String sone = (String) one;
      String stwo = (String) two;

      return getScore(sone, mymap) < getScore(stwo, mymap) ? 1 : getScore(sone,
              mymap) > getScore(stwo, mymap) ? -1 : sone.compareTo(stwo);
    }
  }

  /**
   * Reapplies the length filter from found_words to the shown list. Any earlier sort order is
   * lost, because limitBySize starts from the search order.
   */
  private AdapterView.OnItemSelectedListener wordLengthSelectedListener = new AdapterView.OnItemSelectedListener() {
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
      ListView lv = (ListView) findViewById(R.id.results_listview);
      // The no-words row's plain ArrayAdapter counts as no adapter here.
      WordRowAdapter adapter = lv.getAdapter() instanceof WordRowAdapter
              ? (WordRowAdapter) lv.getAdapter() : null;

      // This only hits if adapter is not null, we have found words
      if (adapter != null) {
        // prev_value is cleared before the adapter gets its new words.
        adapter.prev_value = "";
        adapter.setWords(limitBySize());
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();
        lv.invalidateViews();
      }

    }

    public void onNothingSelected(AdapterView<?> parent) {

    }
  };

  /**
   * Empties the prefix, contains and suffix fields; the change takes effect on the next submit.
   */
  private View.OnClickListener clearExtrasClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      EditText prefix_edit = (EditText) findViewById(R.id.prefix_edit);
      prefix_edit.setText("");

      EditText contains_edit = (EditText) findViewById(R.id.contains_edit);
      contains_edit.setText("");

      EditText suffix_edit = (EditText) findViewById(R.id.suffix_edit);
      suffix_edit.setText("");
    }
  };

  /**
   * Empties only the jumble field, leaving the extra fields as they are.
   */
  private View.OnClickListener clearJumbleClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      EditText jumble_edit = (EditText) findViewById(R.id.jumble_edit);
      jumble_edit.setText("");
    }
  };

  private View.OnClickListener helpClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      showHelp();
    }
  };

  /**
   * Cancels with interruption. generateResults notices through isCancelled, and onCancelled
   * restores the button.
   */
  private View.OnClickListener cancelClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      if (get_words_task.getStatus() == AsyncTask.Status.RUNNING) {
        get_words_task.cancel(true);
      }
    }
  };

  /**
   * Opens DefineDialog for the tapped word, passed under the extra key definition_word.
   */
  private AdapterView.OnItemClickListener resultsItemClickListener = new AdapterView.OnItemClickListener() {
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

      ListView lv = (ListView) findViewById(R.id.results_listview);
      // The no-words row has no word to define.
      if (!(lv.getAdapter() instanceof WordRowAdapter)) {
        return;
      }
      WordRowAdapter adapter = (WordRowAdapter) lv.getAdapter();
      // position indexes the adapter's current, possibly re-sorted array.
      String word = adapter.words[position];

      Intent defintent = new Intent(view.getContext(), DefineDialog.class);
      defintent.putExtra("definition_word", word);
      startActivity(defintent);
    }
  };

  /**
   * Stores the word for onContextItemSelected and opens the context menu directly; returning true
   * consumes the press.
   */
  private AdapterView.OnItemLongClickListener resultsItemLongClickListener = new AdapterView.OnItemLongClickListener() {

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
      ListView lv = (ListView) findViewById(R.id.results_listview);
      // The no-words row has no word to copy, and its long press is consumed without a menu.
      if (!(lv.getAdapter() instanceof WordRowAdapter)) {
        return (true);
      }
      WordRowAdapter adapter = (WordRowAdapter) lv.getAdapter();

      copy_string = adapter.words[position];

      lv.showContextMenu();
      return (true);
    }
  };

  /**
   * Only records the position. The dictionary itself is loaded on the next search, by
   * doInBackground.
   */
  public AdapterView.OnItemSelectedListener dictItemSelectedListener = new AdapterView.OnItemSelectedListener() {
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
      selected_dict = position;
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }
  };

  /**
   * Standard letter values. Each letter is stored in upper and lower case with the same value, so
   * a lookup works for either case.
   */
  private void populateScoreMap() {
    score_map.put("A", Integer.valueOf(1));
    score_map.put("a", Integer.valueOf(1));
    score_map.put("B", Integer.valueOf(3));
    score_map.put("b", Integer.valueOf(3));
    score_map.put("C", Integer.valueOf(3));
    score_map.put("c", Integer.valueOf(3));
    score_map.put("D", Integer.valueOf(2));
    score_map.put("d", Integer.valueOf(2));
    score_map.put("E", Integer.valueOf(1));
    score_map.put("e", Integer.valueOf(1));
    score_map.put("F", Integer.valueOf(4));
    score_map.put("f", Integer.valueOf(4));
    score_map.put("G", Integer.valueOf(2));
    score_map.put("g", Integer.valueOf(2));
    score_map.put("H", Integer.valueOf(4));
    score_map.put("h", Integer.valueOf(4));
    score_map.put("I", Integer.valueOf(1));
    score_map.put("i", Integer.valueOf(1));
    score_map.put("J", Integer.valueOf(8));
    score_map.put("j", Integer.valueOf(8));
    score_map.put("K", Integer.valueOf(5));
    score_map.put("k", Integer.valueOf(5));
    score_map.put("L", Integer.valueOf(1));
    score_map.put("l", Integer.valueOf(1));
    score_map.put("M", Integer.valueOf(3));
    score_map.put("m", Integer.valueOf(3));
    score_map.put("N", Integer.valueOf(1));
    score_map.put("n", Integer.valueOf(1));
    score_map.put("O", Integer.valueOf(1));
    score_map.put("o", Integer.valueOf(1));
    score_map.put("P", Integer.valueOf(3));
    score_map.put("p", Integer.valueOf(3));
    score_map.put("Q", Integer.valueOf(10));
    score_map.put("q", Integer.valueOf(10));
    score_map.put("R", Integer.valueOf(1));
    score_map.put("r", Integer.valueOf(1));
    score_map.put("S", Integer.valueOf(1));
    score_map.put("s", Integer.valueOf(1));
    score_map.put("T", Integer.valueOf(1));
    score_map.put("t", Integer.valueOf(1));
    score_map.put("U", Integer.valueOf(1));
    score_map.put("u", Integer.valueOf(1));
    score_map.put("V", Integer.valueOf(4));
    score_map.put("v", Integer.valueOf(4));
    score_map.put("W", Integer.valueOf(4));
    score_map.put("w", Integer.valueOf(4));
    score_map.put("X", Integer.valueOf(8));
    score_map.put("x", Integer.valueOf(8));
    score_map.put("Y", Integer.valueOf(4));
    score_map.put("y", Integer.valueOf(4));
    score_map.put("Z", Integer.valueOf(10));
    score_map.put("z", Integer.valueOf(10));
  }

  /**
   * Italian values. J, K, W, X and Y are worth 0, so getScore adds nothing for them while still
   * using up a letter from the rack.
   */
  private void populateScoreMapItalian() {
    score_map_italian.put("A", Integer.valueOf(1));
    score_map_italian.put("a", Integer.valueOf(1));
    score_map_italian.put("B", Integer.valueOf(5));
    score_map_italian.put("b", Integer.valueOf(5));
    score_map_italian.put("C", Integer.valueOf(2));
    score_map_italian.put("c", Integer.valueOf(2));
    score_map_italian.put("D", Integer.valueOf(5));
    score_map_italian.put("d", Integer.valueOf(5));
    score_map_italian.put("E", Integer.valueOf(1));
    score_map_italian.put("e", Integer.valueOf(1));
    score_map_italian.put("F", Integer.valueOf(5));
    score_map_italian.put("f", Integer.valueOf(5));
    score_map_italian.put("G", Integer.valueOf(8));
    score_map_italian.put("g", Integer.valueOf(8));
    score_map_italian.put("H", Integer.valueOf(8));
    score_map_italian.put("h", Integer.valueOf(8));
    score_map_italian.put("I", Integer.valueOf(1));
    score_map_italian.put("i", Integer.valueOf(1));
    score_map_italian.put("J", Integer.valueOf(0));
    score_map_italian.put("j", Integer.valueOf(0));
    score_map_italian.put("K", Integer.valueOf(0));
    score_map_italian.put("k", Integer.valueOf(0));
    score_map_italian.put("L", Integer.valueOf(3));
    score_map_italian.put("l", Integer.valueOf(3));
    score_map_italian.put("M", Integer.valueOf(3));
    score_map_italian.put("m", Integer.valueOf(3));
    score_map_italian.put("N", Integer.valueOf(3));
    score_map_italian.put("n", Integer.valueOf(3));
    score_map_italian.put("O", Integer.valueOf(1));
    score_map_italian.put("o", Integer.valueOf(1));
    score_map_italian.put("P", Integer.valueOf(5));
    score_map_italian.put("p", Integer.valueOf(5));
    score_map_italian.put("Q", Integer.valueOf(10));
    score_map_italian.put("q", Integer.valueOf(10));
    score_map_italian.put("R", Integer.valueOf(2));
    score_map_italian.put("r", Integer.valueOf(2));
    score_map_italian.put("S", Integer.valueOf(2));
    score_map_italian.put("s", Integer.valueOf(2));
    score_map_italian.put("T", Integer.valueOf(2));
    score_map_italian.put("t", Integer.valueOf(2));
    score_map_italian.put("U", Integer.valueOf(3));
    score_map_italian.put("u", Integer.valueOf(3));
    score_map_italian.put("V", Integer.valueOf(5));
    score_map_italian.put("v", Integer.valueOf(5));
    score_map_italian.put("W", Integer.valueOf(0));
    score_map_italian.put("w", Integer.valueOf(0));
    score_map_italian.put("X", Integer.valueOf(0));
    score_map_italian.put("x", Integer.valueOf(0));
    score_map_italian.put("Y", Integer.valueOf(0));
    score_map_italian.put("y", Integer.valueOf(0));
    score_map_italian.put("Z", Integer.valueOf(8));
    score_map_italian.put("z", Integer.valueOf(8));
  }

  /**
   * French values, stored in both cases like the standard table; getWordsClickListener picks this
   * table when the dictionary is named French.
   */
  private void populateScoreMapFrench() {
    score_map_french.put("A", Integer.valueOf(1));
    score_map_french.put("a", Integer.valueOf(1));
    score_map_french.put("B", Integer.valueOf(3));
    score_map_french.put("b", Integer.valueOf(3));
    score_map_french.put("C", Integer.valueOf(3));
    score_map_french.put("c", Integer.valueOf(3));
    score_map_french.put("D", Integer.valueOf(2));
    score_map_french.put("d", Integer.valueOf(2));
    score_map_french.put("E", Integer.valueOf(1));
    score_map_french.put("e", Integer.valueOf(1));
    score_map_french.put("F", Integer.valueOf(4));
    score_map_french.put("f", Integer.valueOf(4));
    score_map_french.put("G", Integer.valueOf(2));
    score_map_french.put("g", Integer.valueOf(2));
    score_map_french.put("H", Integer.valueOf(4));
    score_map_french.put("h", Integer.valueOf(4));
    score_map_french.put("I", Integer.valueOf(1));
    score_map_french.put("i", Integer.valueOf(1));
    score_map_french.put("J", Integer.valueOf(8));
    score_map_french.put("j", Integer.valueOf(8));
    score_map_french.put("K", Integer.valueOf(10));
    score_map_french.put("k", Integer.valueOf(10));
    score_map_french.put("L", Integer.valueOf(1));
    score_map_french.put("l", Integer.valueOf(1));
    score_map_french.put("M", Integer.valueOf(2));
    score_map_french.put("m", Integer.valueOf(2));
    score_map_french.put("N", Integer.valueOf(1));
    score_map_french.put("n", Integer.valueOf(1));
    score_map_french.put("O", Integer.valueOf(1));
    score_map_french.put("o", Integer.valueOf(1));
    score_map_french.put("P", Integer.valueOf(3));
    score_map_french.put("p", Integer.valueOf(3));
    score_map_french.put("Q", Integer.valueOf(8));
    score_map_french.put("q", Integer.valueOf(8));
    score_map_french.put("R", Integer.valueOf(1));
    score_map_french.put("r", Integer.valueOf(1));
    score_map_french.put("S", Integer.valueOf(1));
    score_map_french.put("s", Integer.valueOf(1));
    score_map_french.put("T", Integer.valueOf(1));
    score_map_french.put("t", Integer.valueOf(1));
    score_map_french.put("U", Integer.valueOf(1));
    score_map_french.put("u", Integer.valueOf(1));
    score_map_french.put("V", Integer.valueOf(4));
    score_map_french.put("v", Integer.valueOf(4));
    score_map_french.put("W", Integer.valueOf(10));
    score_map_french.put("w", Integer.valueOf(10));
    score_map_french.put("X", Integer.valueOf(10));
    score_map_french.put("x", Integer.valueOf(10));
    score_map_french.put("Y", Integer.valueOf(10));
    score_map_french.put("y", Integer.valueOf(10));
    score_map_french.put("Z", Integer.valueOf(10));
    score_map_french.put("z", Integer.valueOf(10));
  }

  /**
   * Spanish values, stored in both cases like the standard table; getWordsClickListener picks this
   * table when the dictionary is named Spanish.
   */
  private void populateScoreMapSpanish() {
    score_map_spanish.put("A", Integer.valueOf(1));
    score_map_spanish.put("a", Integer.valueOf(1));
    score_map_spanish.put("B", Integer.valueOf(3));
    score_map_spanish.put("b", Integer.valueOf(3));
    score_map_spanish.put("C", Integer.valueOf(2));
    score_map_spanish.put("c", Integer.valueOf(2));
    score_map_spanish.put("D", Integer.valueOf(2));
    score_map_spanish.put("d", Integer.valueOf(2));
    score_map_spanish.put("E", Integer.valueOf(1));
    score_map_spanish.put("e", Integer.valueOf(1));
    score_map_spanish.put("F", Integer.valueOf(4));
    score_map_spanish.put("f", Integer.valueOf(4));
    score_map_spanish.put("G", Integer.valueOf(2));
    score_map_spanish.put("g", Integer.valueOf(2));
    score_map_spanish.put("H", Integer.valueOf(4));
    score_map_spanish.put("h", Integer.valueOf(4));
    score_map_spanish.put("I", Integer.valueOf(1));
    score_map_spanish.put("i", Integer.valueOf(1));
    score_map_spanish.put("J", Integer.valueOf(6));
    score_map_spanish.put("j", Integer.valueOf(6));
    score_map_spanish.put("K", Integer.valueOf(8));
    score_map_spanish.put("k", Integer.valueOf(8));
    score_map_spanish.put("L", Integer.valueOf(1));
    score_map_spanish.put("l", Integer.valueOf(1));
    score_map_spanish.put("M", Integer.valueOf(3));
    score_map_spanish.put("m", Integer.valueOf(3));
    score_map_spanish.put("N", Integer.valueOf(1));
    score_map_spanish.put("n", Integer.valueOf(1));
    score_map_spanish.put("O", Integer.valueOf(1));
    score_map_spanish.put("o", Integer.valueOf(1));
    score_map_spanish.put("P", Integer.valueOf(3));
    score_map_spanish.put("p", Integer.valueOf(3));
    score_map_spanish.put("Q", Integer.valueOf(8));
    score_map_spanish.put("q", Integer.valueOf(8));
    score_map_spanish.put("R", Integer.valueOf(1));
    score_map_spanish.put("r", Integer.valueOf(1));
    score_map_spanish.put("S", Integer.valueOf(1));
    score_map_spanish.put("s", Integer.valueOf(1));
    score_map_spanish.put("T", Integer.valueOf(1));
    score_map_spanish.put("t", Integer.valueOf(1));
    score_map_spanish.put("U", Integer.valueOf(1));
    score_map_spanish.put("u", Integer.valueOf(1));
    score_map_spanish.put("V", Integer.valueOf(4));
    score_map_spanish.put("v", Integer.valueOf(4));
    score_map_spanish.put("W", Integer.valueOf(8));
    score_map_spanish.put("w", Integer.valueOf(8));
    score_map_spanish.put("X", Integer.valueOf(8));
    score_map_spanish.put("x", Integer.valueOf(8));
    score_map_spanish.put("Y", Integer.valueOf(4));
    score_map_spanish.put("y", Integer.valueOf(4));
    score_map_spanish.put("Z", Integer.valueOf(10));
    score_map_spanish.put("z", Integer.valueOf(10));
  }

}
