/*
 * Sends a delete request for one question on a background thread and, on success, removes the
 * fragment's pending question from the list and resets pendingDeleteId to -1.
 */
package unnamed;

import android.os.AsyncTask;

class DeleteQuestionTask2 extends AsyncTask<Integer, Integer, com.cytavan.tastefashion.model.Status> {
        final ProblemFragment owner;
        DeleteQuestionTask2(ProblemFragment owner) {
            this.owner = owner;
        }

        @Override
        protected com.cytavan.tastefashion.model.Status doInBackground(Integer... params) {
            // Precondition: AppConfig.currentUser must be non-null, because its user ID is sent
            // with the request.
            return ServiceFactory.getInstance().getQuestionService().deleteQuestion(params[0], AppConfig.currentUser.getUserID());
        }

        @Override
        protected void onPostExecute(com.cytavan.tastefashion.model.Status status) {
            super.onPostExecute(status);

            // Only error code 1 leads to removal; a null status or any other code leaves the list
            // and pendingDeleteId as they were.
            if (status != null && status.getErrorCode() == 1) {
                if (owner.pendingDeleteId != -1) {
                    owner.removeQuestion(owner.pendingDeleteId);
                    owner.pendingDeleteId = -1;
                }
            }
        }
    }
