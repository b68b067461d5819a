package com.zhouyou.view.seekbar;

/**
 * Stand-in for the SignSeekBar library's config builder (not served): the range and progress of a
 * {@link SignSeekBar}, set field by field and applied with {@link #build()}. Only the members the app uses.
 */
public class SignConfigBuilder {
    public int min;
    public int max;
    public int progress;
    private final SignSeekBar seekBar;

    SignConfigBuilder(SignSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /** Applies min, max and progress to the bar and lays it out again. */
    public void build() {
        seekBar.apply(this);
    }
}
