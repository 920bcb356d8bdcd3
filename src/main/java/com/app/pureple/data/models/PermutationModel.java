/*
 * Pairs a list of EntityModel items with an int score. The score defaults to 0 and the list to
 * null until set.
 */
package com.app.pureple.data.models;

import java.io.Serializable;
import java.util.List;

public class PermutationModel implements Serializable {
    public List<EntityModel> list;
    public int score;

    public List<EntityModel> getList() {
        return list;
    }

    public int getScore() {
        return score;
    }

    public void setList(List<EntityModel> list) {
        this.list = list;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
