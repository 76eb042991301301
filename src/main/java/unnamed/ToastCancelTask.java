package unnamed;

/**
 * Cancels the shared toast of {@link ToastUtil2}.
 */
class ToastCancelTask implements Runnable {
	@Override
	public void run() {
		// Runs only after showToast has set the toast, so the field is not null here.
		ToastUtil2.toast.cancel();
	}
}
