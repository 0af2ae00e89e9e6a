/*
 * Runs work on the calling thread instead of a pool. scheduleDirect runs the action at once. Each
 * worker queues its tasks by time, then sequence, and lets only the first active caller drain the
 * queue, so a task that schedules more work returns before that work runs instead of recursing.
 * Timed tasks are wrapped in ScheduledTask, which sleeps on the draining thread until its time.
 */
package app.scheduler;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import reactive.Scheduler;
import disposable.Disposable;
import disposable.ActionDisposable;
import internal.EmptyDisposable;
import tasks.Actions;
import tasks.Hooks;
import plugins.ErrorHandler;

/**
 * 在调用线程上执行任务; 工作线程把任务提交给一个 {@link PriorityBlockingQueue}, 并在队列上"蹦床(trampoline)"到下一个任务。
 */
public final class TrampolineScheduler extends Scheduler {
    public static final int defaultPriority;

    static {
        defaultPriority = 0;
        // 初始化自身
        new TrampolineScheduler();
    }

    /**
     * 基于工作线程的生成器 {@link Scheduler.Worker}, 将延迟的工作排入队列，并在同一循环中等待指定的延迟。
     */
    public static final class TrampolineWorker extends Scheduler.Worker {
        /**
         * Counts schedule calls not yet drained; the caller that raises it from 0 becomes the
         * drainer.
         */
        public final AtomicInteger wip = new AtomicInteger();
        public volatile boolean disposed;
        public final AtomicInteger sequence = new AtomicInteger();

        public final class RemoveTask implements Runnable {
            public final QueuedTask queuedTask;

            public RemoveTask(QueuedTask queuedTask) {
                this.queuedTask = queuedTask;
            }

            @Override
            public void run() {
                // The flag is set before removal, so a task that the drainer has already polled is
                // still skipped.
                queuedTask.disposed = true;
                queue.remove(queuedTask);
            }
        }

        public final PriorityBlockingQueue<QueuedTask> queue = new PriorityBlockingQueue<>();

        @Override
        public Disposable schedule(Runnable action, TimeUnit unit) {
            // toMillis(0) is 0 in every unit, so execTime is the current time in milliseconds.
            long execTime = unit.toMillis(0) + Scheduler.Worker.now(TimeUnit.MILLISECONDS);
            return enqueue(execTime, new ScheduledTask(action, this, execTime));
        }

        @Override
        public void schedule(Hooks.Task runnable) {
            enqueue(Scheduler.Worker.now(TimeUnit.MILLISECONDS), runnable);
        }

        public Disposable enqueue(long execTime, Runnable action) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            QueuedTask queuedTask = new QueuedTask(action, execTime, sequence.incrementAndGet());

            queue.add(queuedTask);

            // Only the thread that raises wip from 0 drains; concurrent and nested callers just
            // leave their task queued.
            if (wip.getAndIncrement() == 0) {

                int missed = 1;

                for (; ; ) {
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    queuedTask = queue.poll();

                    if (queuedTask == null) {
                        // On an empty queue the counter drops by the calls handled so far, and a
                        // nonzero result means more were added, so draining goes on. For example,
                        // A takes wip to 1 and B raises it to 2 while A runs. A then subtracts 1,
                        // sees 1 and polls again, and finally subtracts 1 more and stops at 0.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!queuedTask.disposed) {
                        queuedTask.task.run();
                    }
                }
            }

            // Reached only while another call is draining; disposing the result skips the task if
            // it has not started.
            return new ActionDisposable(new RemoveTask(queuedTask));
        }

        @Override
        public void dispose() {
            // Takes effect at the next enqueue or drain step, which then clears the queue; a task
            // that is already running is not interrupted.
            disposed = true;
        }
    }

    /**
     * 队列中的任务, 先按执行时间、再按序列号排序。
     */
    public static final class QueuedTask implements Comparable {
        /**
         * 该任务将被执行的时间戳（肯定包括了延迟）
         */
        public final long execTime;

        /**
         * 任务实例
         */
        public final Runnable task;

        /**
         * 序列号保留任务的执行顺序
         */
        public final int sequence;

        public volatile boolean disposed;

        public QueuedTask(Runnable task, Long execTime, int sequence) {
            this.task = task;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(Object obj) {
            QueuedTask that = (QueuedTask) obj;

            // The earlier execTime runs first, and on a tie the lower sequence does: two tasks at
            // time 100 with sequences 3 and 4 run 3, then 4.
            int result = (execTime < that.execTime ? -1 : (execTime == that.execTime ? 0 : 1));
            if (result == 0) {
                return (sequence < that.sequence ? -1 : (sequence == that.sequence ? 0 : 1));
            }
            return result;
        }
    }

    /**
     * 等到执行时间后, 若工作线程未被释放则运行任务。
     */
    public static final class ScheduledTask implements Runnable {
        public final TrampolineWorker worker;
        public final long execTime;
        public final Object task;

        public ScheduledTask(Runnable task, TrampolineWorker worker, long execTime) {
            this.task = task;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // The worker is checked before the wait and again after it, so disposing it during the
            // sleep stops the task.
            if (!worker.disposed) {
                long now = Scheduler.Worker.now(TimeUnit.MILLISECONDS);
                if (execTime > now) {
                    // 等待剩余的延迟
                    long waitTime = execTime - now;
                    try {
                        Thread.sleep(waitTime);
                    } catch (InterruptedException e) {
                        // On interrupt the interrupt flag is restored, the error is reported and
                        // the task is skipped.
                        Thread.currentThread().interrupt();
                        ErrorHandler.report(e);
                        return;
                    }
                }

                if (!worker.disposed) {
                    ((Runnable) task).run();
                }
            }
        }
    }

    @Override
    public Disposable scheduleDirect(Actions.Action action) {
        action.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Actions.Action action, TimeUnit unit) {

        try {
            // sleep(0) returns at once, so the action runs synchronously on the caller's thread.
            unit.sleep(0);
            action.run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            ErrorHandler.report(ex);
        }

        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }
}
