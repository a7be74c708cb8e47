/*
 * Holds one int score; when never set it reads 0, the same as a real zero.
 */
package com.zalleza.baopin.ui.mine.bean;

/**
 * Resume completion score.
 */
public class MyBaseBean {
    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
