/*
 * Supplies a fixed list of customer-facing Russian message templates: three replies to objections
 * about price, connection speed and waiting time, two SMS notices about noise and access, and two
 * reports on completed work or refused access.
 */
package app.fieldwork;

import java.util.List;


public final class SmsTemplates
{
	public static final SmsTemplates INSTANCE = new SmsTemplates();
	public static final int $stable = 8;

	/**
	 * Each entry is built from four strings: a key, a short heading, the full text and a group
	 * name of objection, sms or report. Bracketed markers for the address and time stay as literal
	 * text here. Arrays.asList gives a fixed-size list, so add and remove throw
	 * UnsupportedOperationException.
	 */
	public static final List<CommTemplate> TEMPLATES = java.util.Arrays.asList(new CommTemplate[] {new CommTemplate("obj_drill_cost", "Почему так дорого за два отверстия?", "Я понимаю ваши опасения. Стоимость включает не только сверление, но и промышленный пылесос, установку противопожарной манжеты согласно ГОСТ и гарантию от повреждения арматуры.", "objection"), new CommTemplate("obj_speed", "Почему скорость ниже заявленной?", "Скорость по тарифу — до 300 Мбит/с по кабелю. По Wi-Fi она зависит от расстояния и стен. Я могу проверить замер и подобрать точку с лучшим сигналом.", "objection"), new CommTemplate("obj_time", "Почему так долго ждать мастера?", "Понимаю, что ожидание неприятно. У нас плановый график, к вам мастер приедет в согласованное окно. Я могу уточнить текущий статус у диспетчера.", "objection"), new CommTemplate("sms_noise", "Уведомить о шумных работах", "Мастер приступает к работам, будет шумно в течение 15 минут.", "sms"), new CommTemplate("sms_access", "Запрос доступа", "Добрый день! Мастер по адресу [АДРЕС] ожидает доступа для проведения работ по заявке. Пожалуйста, подтвердите присутствие.", "sms"), new CommTemplate("rep_done", "Отчёт об успешном завершении", "Добрый день! Работы по адресу [АДРЕС] успешно завершены. Спасибо за обращение! Если остались вопросы — свяжитесь с нами по телефону поддержки.", "report"), new CommTemplate("rep_refusal", "Фиксация отказа", "Добрый день! Мастер был по адресу [АДРЕС] в [ВРЕМЯ], доступ не был предоставлен. Заявка переведена в статус «Ожидание доступа». Для переноса удобного времени позвоните нам.", "report")});
}
