package app.work.tracker;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.Collection;

import constraints.ConstraintChecker;
import constraints.ConstraintListener;
import constraints.CustomConstraintChecker;
import constraints.ExtendedConstraintChecker;
import constraints.TypedConstraintChecker;
import app.dispatch.TaskExecutor;

/**
 * Combines a fixed set of constraint checkers and reports which work specs have no blocking
 * constraint. Every state change happens under lock.
 */
public final class WorkConstraintsTracker implements ConstraintListener
{
    public static final String TAG = Logger.tagWithPrefix( "WorkConstraintsTracker" );

    public final ConstraintsCallback callback;
    public final ConstraintChecker[] constraintTrackers;
    public final Object lock;

    public WorkConstraintsTracker( Context context, TaskExecutor executor, ConstraintsCallback callback )
    {
        Context appCtx = context.getApplicationContext();
        this.callback = callback;
        // The array order decides which checker is named in the log when several constrain the
        // same work.
        this.constraintTrackers = new ConstraintChecker[] { new TypedConstraintChecker( appCtx, executor, 0 ),
                new TypedConstraintChecker( appCtx, executor, 1 ),
                new TypedConstraintChecker( appCtx, executor, 4 ),
                new TypedConstraintChecker( appCtx, executor, 2 ),
                new TypedConstraintChecker( appCtx, executor, 3 ),
                new CustomConstraintChecker( appCtx, executor ),
                new ExtendedConstraintChecker( appCtx, executor ) };
        this.lock = new Object();
    }

    public final boolean areAllConstraintsMet( String workSpecId )
    {
        synchronized ( this.lock )
        {
            for ( final ConstraintChecker tracker : this.constraintTrackers )
            {
                // A checker blocks work only if it has a current value, that value is constrained,
                // and it tracks this id. A null value never blocks.
                if ( tracker.currentValue == null
                    || !tracker.isConstrained( tracker.currentValue )
                    || !tracker.matchingWorkSpecIds.contains( workSpecId ) )
                {
                    continue;
                }

                Logger.get().w( TAG, String.format( "Work %s constrained by %s", workSpecId, tracker.getClass().getSimpleName() ) );
                return false;
            }
            return true;
        }
    }

    /**
     * Keeps only ids with no blocking checker; the callback still runs when the filtered list is
     * empty.
     */
    public final void onConstraintsStateChanged( ArrayList workSpecIds )
    {
        synchronized ( this.lock )
        {
            ArrayList workSpecIdsCopy = new ArrayList();
            for ( final String workSpecId : (ArrayList<String>) workSpecIds )
            {
                // This nested lock on the same monitor is allowed because Java monitors are
                // reentrant.
                if ( !this.areAllConstraintsMet( workSpecId ) )
                    continue;

                Logger.get().w( TAG, String.format( "Constraints met for %s", workSpecId ) );
                workSpecIdsCopy.add( workSpecId );
            }
            // With no callback, results are computed and logged but dropped.
            if ( this.callback != null )
                this.callback.onConstraintsMet( workSpecIdsCopy );
        }
    }

    /**
     * Listeners are cleared before replace() and restored after it, so replace() runs while no
     * checker points at this tracker.
     */
    public final void replaceConstraintTrackers( Collection constraints )
    {
        synchronized ( this.lock )
        {
            for ( final ConstraintChecker tracker : this.constraintTrackers )
            {
                // Skipping already-detached checkers avoids a redundant updateListener call.
                if ( tracker.listener == null )
                    continue;

                tracker.listener = null;
                tracker.updateListener( null, tracker.currentValue );
            }
            for ( final ConstraintChecker tracker : this.constraintTrackers )
                tracker.replace( constraints );
            for ( final ConstraintChecker tracker : this.constraintTrackers )
            {
                if ( tracker.listener == this )
                    continue;

                tracker.listener = this;
                tracker.updateListener( this, tracker.currentValue );
            }
        }
    }

    /**
     * Checkers that track no ids are skipped, so their registration with constraintTracker is left
     * as it is.
     */
    public final void resetConstraintTrackers()
    {
        synchronized ( this.lock )
        {
            for ( final ConstraintChecker tracker : this.constraintTrackers )
            {
                if ( tracker.matchingWorkSpecIds.isEmpty() )
                    continue;

                tracker.matchingWorkSpecIds.clear();
                tracker.constraintTracker.removeListener( tracker );
            }
        }
    }
}
