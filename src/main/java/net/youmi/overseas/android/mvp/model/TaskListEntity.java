package net.youmi.overseas.android.mvp.model;

import java.util.List;

/**
 * A page of offers.
 */
public class TaskListEntity {
    private List<TaskEntity> taskEntityList;

    /**
     * Returns the list as held. It is null unless the reply set it.
     */
    public List<TaskEntity> getTaskEntityList() {
        return taskEntityList;
    }
}
