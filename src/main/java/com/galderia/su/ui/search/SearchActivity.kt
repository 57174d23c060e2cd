package com.galderia.su.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.linkedaudio.channel.R

/**
 * Search for rooms and users (opened from the home tab). The keyword typed here goes to the
 * activity's SearchViewModel, whose keywordLiveData each SearchItemFragment observes: page 0 lists
 * rooms, page 1 users.
 */
class SearchActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    private lateinit var searchVm: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Shared with the fragments, which take it through getActivityViewModel.
        searchVm = ViewModelProvider(this).get(SearchViewModel::class.java)

        val titles = listOf(getString(R.string.room), getString(R.string.search_tab_user))
        val pager = findViewById<ViewPager2>(R.id.search_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment =
                SearchItemFragment.newInstance(position, titles[position])
        }
        // Both lists stay alive, so a keyword reaches the page that is not shown too.
        pager.offscreenPageLimit = 1
        TabLayoutMediator(findViewById<TabLayout>(R.id.search_tabs), pager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        val input = findViewById<EditText>(R.id.search_edit)
        findViewById<android.view.View>(R.id.search_button).setOnClickListener { search(input) }
        findViewById<android.view.View>(R.id.search_back).setOnClickListener { finish() }
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(input)
                true
            } else false
        }
    }

    private fun search(input: EditText) {
        searchVm.keywordLiveData.value = input.text.toString().trim()
    }
}
