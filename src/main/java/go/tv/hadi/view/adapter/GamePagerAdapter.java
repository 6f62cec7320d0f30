/*
 * Backs a two-page pager in which position 0 is a CommentFragment and every other position is an
 * AntiCommentFragment, both created once in the constructor. getItem returns those same instances,
 * and the getters expose them so the host can call the fragments directly.
 */
package go.tv.hadi.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import go.tv.hadi.controller.fragment.AntiCommentFragment;
import go.tv.hadi.controller.fragment.CommentFragment;

public class GamePagerAdapter extends FragmentPagerAdapter {

    private CommentFragment commentFragment;
    private AntiCommentFragment antiCommentFragment;

    public GamePagerAdapter(FragmentManager fm) {
        super(fm);
        commentFragment = new CommentFragment();
        antiCommentFragment = new AntiCommentFragment();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return commentFragment;
        } else {
            return antiCommentFragment;
        }
    }

    public CommentFragment getFrComment() {
        return commentFragment;
    }

    public AntiCommentFragment getFrAntiComment() {
        return antiCommentFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
