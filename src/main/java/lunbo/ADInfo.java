/*
 * Data for one carousel page; ImageCycleView loads its url and returns the entry on a click.
 */
package lunbo;

/**
 * 轮播的一页: 图片地址和说明
 */
public class ADInfo {

	private String url;// 图片地址
	private String content;// 说明

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
