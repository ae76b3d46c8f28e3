/*
 * Collects a flow by wrapping the collector in a pending-collection object and running a block in
 * a coroutine scope, under a mutation lock with default priority. The state holder starts at null.
 * Content renders through the scope only when the state holds a pending collection, and otherwise
 * ends its restart group early.
 */
package unnamed;

public final class StateHost implements Collector {

    public final StateScope scope;
    public final MutationLock channel;
    public final MutableStateHolder state;


    public StateHost(StateScope scope) {
        this.scope = scope;
        this.channel = new MutationLock();
        this.state = StateHolder2.stateOf(null);

    }



    @Override
    public final Object collect(FlowCollectorArg collector, kotlin.coroutines.Continuation continuation) {
        PendingCollection pending = new PendingCollection(collector);
        CoroutineBlock block = new CoroutineBlock(this, pending, null, (byte) 2);
        Object event = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new LockedBlock(MutationPriority.Default, this.channel, block, null, (byte) 1), continuation);
        // When coroutineScope suspended, the suspension marker is passed back to the caller;
        // otherwise collection has finished and Unit is returned.
        Object object = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (event == object) {

            return event;
        } else {

            return kotlin.Unit.INSTANCE;
        }
    }

    public final void Content(Callback content, ComposeScope composerScope, final int flags) {
        UiComposer composer = (UiComposer) composerScope;
        composer.startRestartGroup(723898654);
        // Bit value 32 or 16 records whether this instance changed, merged with the caller's
        // flags.
        int dirty = (composer.changed(this) ? 32 : 16) | flags;


        if (!composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.skipToGroupEnd();
        } else {
            PendingCollection value = (PendingCollection) this.state.getValue();
            if (value == null) {
                // An empty state ends the group here and returns, registering restarter variant 0
                // with the same content and flags.
                RestartScope restart = composer.endRestartGroup();
                if (restart != null) {
                    restart.block = new ContentRestarter(this, content, flags, (byte) 0);
                }

                return;
            }

            FlowCollectorArg argument = value.argument;
            Integer changed = 384;
            // Passes the pending collection, its collector argument and the caller's content to
            // the scope's render.
            this.scope.render(value, argument, content, composer, changed);
        }

        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = new ContentRestarter(this, content, flags, (byte) 1);
        }
    }


}
