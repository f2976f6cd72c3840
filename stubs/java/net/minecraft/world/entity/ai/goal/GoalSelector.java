// Stand-in for Minecraft's GoalSelector: runs goals by priority, a lower number first; a goal takes
// its flags from running goals of a lower priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
    private static final class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }

    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.goal.m_8045_()) {
                stop(wrapped);
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (!wrapped.running && canTakeFlags(wrapped) && wrapped.goal.m_8036_()) {
                goals.stream().filter(other -> other.running && overlaps(other, wrapped)).forEach(this::stop);
                wrapped.running = true;
                wrapped.goal.m_8056_();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running) {
                wrapped.goal.m_8037_();
            }
        }
    }

    private boolean canTakeFlags(WrappedGoal wrapped) {
        // Only priority decides which goal gets the flags in this stub: a running goal with an
        // equal or lower number blocks. Minecraft also asks whether that goal can be interrupted
        // and honours disabled flags.
        return goals.stream().noneMatch(other -> other.running && overlaps(other, wrapped) && other.priority <= wrapped.priority);
    }

    private static boolean overlaps(WrappedGoal a, WrappedGoal b) {
        return a != b && !Collections.disjoint(a.goal.getFlags(), b.goal.getFlags());
    }

    private void stop(WrappedGoal wrapped) {
        wrapped.running = false;
        wrapped.goal.m_8041_();
    }
}
