package c.m.d;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

// FragmentStatePagerAdapter under its short name: the short members are the ones subclasses override.
public abstract class v extends FragmentStatePagerAdapter {
    public v(q fm) {
        super(fm.f);
    }

    public abstract int a();

    public abstract Fragment b(int position);

    public CharSequence a(int position) {
        return super.getPageTitle(position);
    }

    public Object a(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public void a(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public Fragment getItem(int position) {
        return b(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return a(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }
}
