/*
 * Keeps tasks in a LinkedList whose head is the task currently running. addTask starts a task only
 * when it becomes the sole entry, and onFinished removes the head and posts the next one. enqueue
 * posts a block straight to the main thread, outside this ordering.
 */
package com.fentavio.appsprize.data.managers

import android.os.Handler
import android.os.Looper
import java.util.LinkedList

// Runs queued tasks one at a time on the main thread; each task reports completion to start the next.
internal class SerialTaskQueue {

    interface Task {
        fun start(onFinished: () -> Unit)
    }

    private val mainHandler: Lazy<Handler> = lazy {
        Handler(Looper.getMainLooper())
    }

    private val queue = LinkedList<Task>()

    fun addTask(
        task: Task
    ) {
        queue.offer(
            task
        ).also {
            // A size of 1 after offer means nothing was running. If a task is already at the head,
            // the new one waits until that task calls onFinished.
            if (queue.size == 1) {
                mainHandler.value.post(task.receive(this::onFinished))
            }
        }
    }

    fun enqueue(block: () -> Unit) {
        mainHandler.value.post(block)
    }

    private fun onFinished() {
        queue.poll().also {
            queue.peek()?.let {
                mainHandler.value.post(
                    it.receive(this::onFinished)
                )
            }
        }
    }

    private fun Task.receive(onFinished: () -> Unit): Runnable {
        return Runnable { this.start(onFinished) }
    }

}
