package com.eltera.findjobs;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Entry of the advanced search: turns its "SearchKeyword" into the query filter of
 * SearchActivity, which lists the results, and closes.
 */
public class FilterResults extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_results);
        Intent source = getIntent();
        Intent intent = new Intent(this, SearchActivity.class);
        // String.valueOf turns a missing "SearchKeyword" into the text "null", so SearchActivity
        // then searches for that word.
        intent.putExtra("search_query", String.valueOf(source.getStringExtra("SearchKeyword")));
        startActivity(intent);
        // Closing here means Back from the results skips this pass-through screen.
        finish();
    }
}
