package app.work.tracker;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.Collection;

import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.OnConstraintUpdatedCallback;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.TypedConstraintController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Combines a fixed set of constraint controllers and reports which work specs have no blocking
 * constraint. Every state change happens under lock.
 */
public final class WorkConstraintsTracker implements OnConstraintUpdatedCallback
{
    public static final String TAG = Logger.tagWithPrefix( "WorkConstraintsTracker" );

    public final WorkConstraintsCallback callback;
    public final ConstraintController[] constraintControllers;
    public final Object lock;

    public WorkConstraintsTracker( Context context, TaskExecutor executor, WorkConstraintsCallback callback )
    {
        Context appCtx = context.getApplicationContext();
        this.callback = callback;
        // The array order decides which controller is named in the log when several constrain the
        // same work.
        this.constraintControllers = new ConstraintController[] { new TypedConstraintController( appCtx, executor, 0 ),
                new TypedConstraintController( appCtx, executor, 1 ),
                new TypedConstraintController( appCtx, executor, 4 ),
                new TypedConstraintController( appCtx, executor, 2 ),
                new TypedConstraintController( appCtx, executor, 3 ),
                new NetworkNotRoamingController( appCtx, executor ),
                new NetworkMeteredController( appCtx, executor ) };
        this.lock = new Object();
    }

    public final boolean areAllConstraintsMet( String workSpecId )
    {
        synchronized ( this.lock )
        {
            for ( final ConstraintController controller : this.constraintControllers )
            {
                // A controller blocks work only if it has a current value, that value is constrained,
                // and it tracks this id. A null value never blocks.
                if ( controller.currentValue == null
                    || !controller.isConstrained( controller.currentValue )
                    || !controller.matchingWorkSpecIds.contains( workSpecId ) )
                {
                    continue;
                }

                Logger.get().warning( TAG, String.format( "Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName() ) );
                return false;
            }
            return true;
        }
    }

    /**
     * Keeps only ids with no blocking controller; the callback still runs when the filtered list is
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

                Logger.get().warning( TAG, String.format( "Constraints met for %s", workSpecId ) );
                workSpecIdsCopy.add( workSpecId );
            }
            // With no callback, results are computed and logged but dropped.
            if ( this.callback != null )
                this.callback.onAllConstraintsMet( workSpecIdsCopy );
        }
    }

    /**
     * Callbacks are cleared before replace() and restored after it, so replace() runs while no
     * controller points at this tracker.
     */
    public final void replace( Collection workSpecs )
    {
        synchronized ( this.lock )
        {
            for ( final ConstraintController controller : this.constraintControllers )
            {
                // Skipping already-detached controllers avoids a redundant updateCallback call.
                if ( controller.callback == null )
                    continue;

                controller.callback = null;
                controller.updateCallback( null, controller.currentValue );
            }
            for ( final ConstraintController controller : this.constraintControllers )
                controller.replace( workSpecs );
            for ( final ConstraintController controller : this.constraintControllers )
            {
                if ( controller.callback == this )
                    continue;

                controller.callback = this;
                controller.updateCallback( this, controller.currentValue );
            }
        }
    }

    /**
     * Controllers that track no ids are skipped, so their registration with their tracker is left
     * as it is.
     */
    public final void reset()
    {
        synchronized ( this.lock )
        {
            for ( final ConstraintController controller : this.constraintControllers )
            {
                if ( controller.matchingWorkSpecIds.isEmpty() )
                    continue;

                controller.matchingWorkSpecIds.clear();
                controller.tracker.removeListener( controller );
            }
        }
    }
}
