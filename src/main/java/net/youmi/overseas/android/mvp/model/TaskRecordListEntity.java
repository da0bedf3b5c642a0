package net.youmi.overseas.android.mvp.model;

import java.util.List;

/**
 * A page of task records.
 */
public class TaskRecordListEntity {
    /**
     * This field has the same name as the one in TaskListEntity, but it holds TaskRecordEntity
     * rows.
     */
    private List<TaskRecordEntity> taskEntityList;

    public List<TaskRecordEntity> getTaskEntityList() {
        return taskEntityList;
    }
}
