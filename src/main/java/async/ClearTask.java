/*
 * Background task that sets the owner's cached hierarchy to null, so the next comparison against
 * it starts from null.
 */
package async;

import hierarchy.HierarchyState;

public final class ClearTask extends BaseTask {
    public ClearTask(Callback owner) {
        super(owner);
    }
    
    @Override
    public final String doInBackground(Object... objects) {
        ((HierarchyState) owner).lastHierarchy = null;
        return null;
    }
}
