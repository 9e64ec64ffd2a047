/*
 * Buffers upstream items in a bounded deque and passes them downstream only as demand allows,
 * while requesting everything from upstream. When the buffer is full, DROP_LATEST replaces the
 * newest queued item, DROP_OLDEST removes the head, and both then run the optional overflow
 * action; any other mode cancels upstream and signals MissingBackpressureException. The subscriber
 * itself is an AtomicInteger used as a work-in-progress counter, so only one thread runs the drain
 * loop at a time. The deque is locked on each access because onNext and drain can run on different
 * threads.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.BackpressureOverflowStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.functions.Action;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Buffers upstream items up to a limit and applies the overflow strategy
 * when the buffer is full.
 *
 * @param <T> the item type
 */
public final class FlowableOnBackpressureBufferStrategy<T> extends AbstractFlowableWithUpstream<T, T> {
    /**
     * Maximum number of queued items; compared with the queue size by equality on every onNext.
     */
    final long bufferSize;
    /**
     * May be null, in which case items are dropped silently.
     */
    final Action onOverflow;
    final BackpressureOverflowStrategy overflowStrategy;

    public FlowableOnBackpressureBufferStrategy(Flowable<T> source,
                                                long bufferSize, Action onOverflow, BackpressureOverflowStrategy strategy) {
        super(source);
        this.bufferSize = bufferSize;
        this.onOverflow = onOverflow;
        this.overflowStrategy = strategy;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // Each subscription gets its own subscriber, with its own queue and counters.
        source.subscribe(new OnBackpressureBufferStrategySubscriber<T>(s, onOverflow, overflowStrategy, bufferSize));
    }

    /**
     * The inherited integer is the drain counter: 0 means no drain is running, and each increment
     * records a pending request to drain.
     */
    static final class OnBackpressureBufferStrategySubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = 3240706908776709697L;

        final Subscriber<? super T> downstream;
        
        final long bufferLimit;
        
        final BackpressureOverflowStrategy overflowMode;
        
        final Action onOverflowAction;
        
        /**
         * Outstanding downstream demand; it grows in request and is reduced by the number of items
         * emitted in each drain pass.
         */
        final AtomicLong requested;
        
        /**
         * ArrayDeque is not thread-safe, so every access here is synchronized on the deque itself.
         */
        final Deque<T> queue;
        
        Subscription upstream;
     
        volatile boolean cancelled;
        
        /**
         * Volatile so the draining thread sees termination; error is written before done, so
         * reading done first makes error visible.
         */
        volatile boolean done;
        Throwable error;
        
        OnBackpressureBufferStrategySubscriber(Subscriber<? super T> actual, 
                Action onOverflowAction, BackpressureOverflowStrategy overflowMode,
                long bufferLimit) {
            this.downstream = actual;
            this.onOverflowAction = onOverflowAction;
            this.overflowMode = overflowMode;
            this.bufferLimit = bufferLimit;
            this.requested = new AtomicLong();
            this.queue = new ArrayDeque<T>();
        }

        void clearQueue(Deque<T> queue) {
            synchronized (queue) {
                queue.clear();
            }
        }

        @Override
        public void cancel() {
            // The flag is set first so a running drain sees it and clears the queue itself. If no
            // drain is running, the increment moves the counter off zero, which permanently blocks
            // later drains, and the queue is cleared here.
            cancelled = true;
            upstream.cancel();
            if (getAndIncrement() == 0) {
                clearQueue(queue);
            }
        }
        
        @Override
        public void onComplete() {
            done = true;
            drain();
        }
        
        @Override
        public void onError(Throwable t) {
            // A second terminal signal cannot reach downstream, so it goes to the global error
            // handler.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            error = t;
            done = true;
            
            drain();
        }
        
        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean callError = false;
            boolean callOverflow = false;
            Deque<T> dq = queue;
            synchronized (dq) {
                // With a limit of 2, a queue of [a,b] and a new item c: DROP_LATEST gives [a,c],
                // DROP_OLDEST gives [b,c], and the error mode leaves the queue unchanged and
                // fails.
                if (dq.size() == bufferLimit) {
                    switch (overflowMode) {
                    case DROP_LATEST:
                        dq.pollLast();
                        dq.offer(t);
                        callOverflow = true;
                        break;
                    case DROP_OLDEST:
                        dq.poll();
                        dq.offer(t);
                        callOverflow = true;
                        break;
                    default:
                        callError = true;
                        break;
                    }
                } else {
                    dq.offer(t);
                }
            }

            // The overflow action runs outside the lock, so user code never runs while holding the
            // queue monitor.
            if (callOverflow) {
                if (onOverflowAction != null) {
                    try {
                        onOverflowAction.run();
                    } catch (Throwable e) {
                        // Fatal errors are rethrown; any other failure cancels upstream and
                        // terminates downstream through the normal error path.
                        Exceptions.throwIfFatal(e);
                        upstream.cancel();
                        onError(e);
                    }
                }
            } else
            if (callError) {
                upstream.cancel();
                onError(new MissingBackpressureException());
            } else {
                drain();
            }
            
        }
        
        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription. Downstream receives this subscriber before
            // upstream demand starts, and the request is unbounded because the buffer enforces the
            // limit.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }
        
        @Override
        public void request(long n) {
            // Non-positive amounts are rejected by validate; BackpressureHelper.add caps the total
            // at Long.MAX_VALUE instead of overflowing.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }
        
        void drain() {
            // Only the caller that moves the counter from 0 runs the loop; other callers just
            // increment it, which makes the running loop repeat.
            if (getAndIncrement() != 0) {
                return;
            }
            
            final Deque<T> queue = this.queue;
            final Subscriber<? super T> actual = this.downstream;
            
            int missed = 1;
            
            do {
                long r = requested.get();
                long e = 0L;
                
                // Emits until the demand r read at the start of this pass is met or the queue runs
                // dry.
                while (e != r) {
                    if (cancelled) {
                        clearQueue(queue);
                        return;
                    }
                    
                    // done is read before polling: if done was already true and the poll finds
                    // nothing, no further items can arrive, so completing is correct.
                    boolean d = done;
                    T v;

                    synchronized (queue) {
                        v = queue.poll();
                    }

                    boolean empty = v == null;
                    
                    // An error is delivered at once and discards any queued items, while
                    // completion waits until the queue is empty.
                    if (d) {
                        Throwable ex = error;
                        if (ex != null) {
                            clearQueue(queue);
                            actual.onError(ex);
                            return;
                        } else
                        if (empty) {
                            actual.onComplete();
                            return;
                        }
                    }
                    
                    if (empty) {
                        break;
                    }
                    
                    actual.onNext(v);
                    
                    e++;
                }
                
                // Terminal events need no demand, so they are still checked once demand is
                // exhausted; for example, with r = 0, done set and an empty queue, downstream
                // completes.
                if (e == r) {
                    if (cancelled) {
                        clearQueue(queue);
                        return;
                    }
                    boolean d = done;
                    boolean empty;

                    synchronized (queue) {
                        empty = queue.isEmpty();
                    }

                    if (d) {
                        Throwable ex = error;
                        if (ex != null) {
                            clearQueue(queue);
                            actual.onError(ex);
                            return;
                        } else
                        if (empty) {
                            actual.onComplete();
                            return;
                        }
                    }
                }
                
                if (e != 0) {
                    BackpressureHelper.produced(requested, e);
                }
                
                // Subtracts the requests this pass covered; if more arrived during the pass, the
                // result is non-zero and the loop runs again.
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
        
    }

}
