/*
 * Loads questions for ProblemFragment in two chained steps and keeps a saved copy to fall back on.
 * A refresh run fetches 3 items into secondaryQuestions, then starts a normal run that fetches 8
 * items for fragment.page. Page 1 of a normal run rebuilds fragment.questions and stores the full
 * list under "QuestionIndex" in progressHelper; a failed load restores that copy and shows a
 * toast.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.QuestionList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class QuestionLoadTask3 extends AsyncTask<Boolean, Void, QuestionList> {
	final ProblemFragment fragment;

	QuestionLoadTask3(ProblemFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	protected QuestionList doInBackground(Boolean... params) {
		// 0 stands for no logged-in user.
		int userId = 0;
		if (AppConfig.currentUser != null) {
			userId = AppConfig.currentUser.getUserID();
		}
		
		QuestionList list = null;
		if (params[0]) {
			// 刷新时获取3条题目
			list = ServiceFactory.getInstance().getQuestionService().getQuestionList(userId, params[0], 3, 1);
		} else {
			list = ServiceFactory.getInstance().getQuestionService().getQuestionList(userId, params[0], 8, fragment.page);
		}
		return list;
	}
	protected void onPostExecute(QuestionList result) {
		super.onPostExecute(result);
		if (result != null) {
			if (result.getQlist() != null) {
				// The branch follows fragment.isRefresh rather than the task's parameter, so
				// callers must set isRefresh to match what they pass to execute.
				if (fragment.isRefresh) {
					fragment.secondaryQuestions = result.getQlist();
					fragment.questions.addAll(fragment.secondaryQuestions);
					fragment.isRefresh = false;
					QuestionLoadTask3 task = new QuestionLoadTask3(fragment);
					task.execute(fragment.isRefresh);
					
				} else {
					// 加载第一页时，保存问题的索引
					if (fragment.page == 1) {
						// Clearing first drops the 3 items the refresh step already appended; for
						// example 3 refresh items plus 8 page-1 items gives 11 questions, not 14.
						fragment.questions.clear();
						fragment.questions.addAll(fragment.secondaryQuestions);
						List progressQuestions = new ArrayList();
						progressQuestions.addAll(fragment.secondaryQuestions);
						progressQuestions.addAll(result.getQlist());
						fragment.progressHelper.put("QuestionIndex", (Serializable) progressQuestions);
					}

					fragment.questions.addAll(result.getQlist());
					fragment.adapter.setQuestions(fragment.questions);
				}
			}

		} else {
			if (fragment.progressHelper.get("QuestionIndex") != null) {
				fragment.questions.clear();
				fragment.questions.addAll((List) fragment.progressHelper.get("QuestionIndex"));
				fragment.adapter.setQuestions(fragment.questions);
			}
			ToastUtils.showToast(fragment.getActivity(), "无法连接到服务器，请查看网络连接...");
		}
		// Reached on every path, including a non-null result with no list, so the refresh is ended
		// whatever the outcome.
		fragment.listView.onRefreshComplete();
	}
}
