/*
 * Feeds a ViewPager with fragments and tab titles supplied by the caller, keeping both lists by
 * reference. The page count comes from the title list alone, so the fragment list must hold at
 * least as many entries, in the same order, or getItem throws.
 */
package welnevex.study.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import welnevex.study.base.BaseFragment;

public class FragmentTabPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> title_list;
    private List<BaseFragment> fragment_list;

    public FragmentTabPagerAdapter(FragmentManager fm, List<String> title_list, List<BaseFragment> fragment_list) {
        super(fm);
        this.title_list = title_list;
        this.fragment_list = fragment_list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment_list.get(position);
    }

    @Override
    public int getCount() {
        return title_list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title_list.get(position);
    }
}
