package com.quariro.wordmaster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Rows of found words, each with its length and its score against the rack. The main screen sorts
 * words in place and replaces it through setWords.
 */
public class WordRowAdapter extends BaseAdapter {

  public String[] words;
  public HashMap<String, Integer> score_map;
  /**
   * Cleared by the main screen whenever it changes the words; the rows themselves do not read it.
   */
  public String prev_value = "";

  private final LayoutInflater inflater;
  private final HashMap<String, Integer> rack_counts;

  /**
   * letters is the rack that rack_counts counts, '?' blanks included.
   */
  public WordRowAdapter(Context context, String[] words, String letters,
                        HashMap<String, Integer> score_map,
                        HashMap<String, Integer> rack_counts) {
    this.inflater = LayoutInflater.from(context);
    this.words = words;
    this.score_map = score_map;
    this.rack_counts = rack_counts;
  }

  public void setWords(String[] words) {
    this.words = words;
  }

  /**
   * The main screen's scoring rule: each rack letter counts once, and a letter beyond the rack is
   * a blank's and scores 0.
   */
  private int getScore(String word) {
    HashMap<String, Integer> left = new HashMap<String, Integer>(rack_counts);
    int score = 0;
    for (int i = 0; i < word.length(); i++) {
      String letter = String.valueOf(word.charAt(i));
      Integer count = left.get(letter);
      if (count != null && count > 0) {
        score += score_map.get(letter);
        left.put(letter, count - 1);
      }
    }
    return score;
  }

  @Override
  public int getCount() {
    return words.length;
  }

  @Override
  public Object getItem(int position) {
    return words[position];
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    if (row == null) {
      row = inflater.inflate(R.layout.word_row, parent, false);
    }
    String word = words[position];
    ((TextView) row.findViewById(R.id.row_word)).setText(word);
    ((TextView) row.findViewById(R.id.row_length)).setText(String.valueOf(word.length()));
    ((TextView) row.findViewById(R.id.row_score)).setText(String.valueOf(getScore(word)));
    return row;
  }
}
